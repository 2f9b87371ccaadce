/*
 * Implements an event holder like LiveData that tracks a version number, so observers only receive
 * values set after they registered, except sticky and no-version registrations that replay the
 * current value. setValue bumps mVersion and dispatchValue walks the ObserverMap, while
 * considerNotify delivers to each active wrapper whose mLastVersion is behind. Wrappers are either
 * bound to a LifecycleOwner, becoming active at CREATED or above and removing themselves on
 * DESTROYED, or always active. Registration, delivery and removal are meant to run on the main
 * thread, and postValue moves a value there first.
 */
package com.torderix.msx.tyb.liveeventbus.liveevent;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderix.msx.tyb.liveeventbus.internal.MainThreadExecutor;
import com.torderix.msx.tyb.liveeventbus.internal.ObserverMap;

import java.util.Iterator;
import java.util.Map;

public abstract class LiveEvent<T> {

    /**
     * Version -1 means nothing has been set; the first setValue makes it 0.
     */
    public static final int START_VERSION = -1;

    /**
     * Sentinel that lets getValue2 tell a never-set value from a value set to null.
     */
    private static final Object NOT_SET = new Object();

    /**
     * Number of wrappers currently active; onActive and onInactive fire on its 0-to-1 and 1-to-0
     * transitions.
     */
    private int mActiveCount = 0;
    private final Object mDataLock = new Object();

    private int mVersion;
    private volatile Object mData = NOT_SET;

    private ObserverMap<Observer<T>, ObserverWrapper> observers =
            new ObserverMap<>();

    private volatile Object mPendingData = mData;

    private boolean dispatchingValue;

    private boolean dispatchInvalidated;

    public LiveEvent() {
        mVersion = START_VERSION;
    }

    private static void assertMainThread(String methodName) {
        if (!MainThreadExecutor.getInstance().isMainThread()) { //判断当前线程是否是主线程
            throw new IllegalStateException("Cannot invoke " + methodName
                    + " on a background thread");
        }
    }

    /**
     * Delivers at most once per version. Example: after two setValue calls mVersion is 1; an
     * observer added through observe() between them starts at 0, so it gets only the second value.
     */
    private void considerNotify(ObserverWrapper observer) {
        if (!observer.mActive) {
            return;
        }
        // Checks the lifecycle state now, because a lifecycle event may not have reached the
        // wrapper yet; a wrapper found inactive is switched off.
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        if (observer.mLastVersion >= mVersion) {
            return;
        }
        observer.mLastVersion = mVersion;
        observer.observer.onChanged((T) mData);
    }

    /**
     * Re-entrancy guard: if onChanged calls setValue, the nested call only marks
     * dispatchInvalidated, and the outer loop breaks and restarts from the first observer with the
     * newer version. A non-null initiator notifies just that wrapper, as when it becomes active.
     */
    private void dispatchValue(@Nullable ObserverWrapper initiator) {
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (Iterator<Map.Entry<Observer<T>, ObserverWrapper>> iterator =
                     observers.iteratorWithAdditions(); iterator.hasNext(); ) {
                    considerNotify(iterator.next().getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }

    /**
     * Queues one SetValueTask per call so a background thread can publish; the value is applied
     * through setValue when the task runs on the main thread.
     */
    public void postValue(T value) {
        MainThreadExecutor.getInstance().postToMainThread(new SetValueTask(value));
    }

    public class SetValueTask implements Runnable {
        private Object value;

        public SetValueTask(@NonNull Object value) {
            this.value = value;
        }

        @Override
        public void run() {
            setValue((T) value);
        }

    }

    @MainThread
    public void setValue(T value) {
        assertMainThread("setValue"); //判断当前线程是否是主线程
        // The version bump is what makes every registered wrapper eligible again in
        // considerNotify.
        mVersion++;
        mData = value;
        dispatchValue(null); //分发事件
    }

    @MainThread
    public void observeForever(@NonNull Observer<T> observer) {
        ObserverWrapper existing;
        ObserverWrapper wrapper = new AlwaysActiveObserver(observer);
        // Starting at the current version means an existing value is not replayed to this
        // observer.
        wrapper.mLastVersion = getVersion();
        existing = observers.putIfAbsent(observer, wrapper);
        // An observer already bound to a lifecycle cannot also be registered forever; a repeated
        // forever registration is a silent no-op.
        if (existing != null && existing instanceof LiveEvent.LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Always-active wrappers activate immediately, which counts toward mActiveCount and
        // dispatches to this wrapper alone, though the version check makes that a no-op here.
        wrapper.activeStateChanged(true);
    }

    /**
     * Same as observeForever but leaves mLastVersion at START_VERSION, so if any value has been
     * set (mVersion 0 or more) it is delivered at once; with nothing set, -1 is not below -1 and
     * nothing arrives.
     */
    @MainThread
    public void observeForeverNoVersion(@NonNull Observer<T> observer) {
        ObserverWrapper existing;
        ObserverWrapper wrapper = new AlwaysActiveObserver(observer);
        existing = observers.putIfAbsent(observer, wrapper);
        if (existing != null && existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        wrapper.activeStateChanged(true);
    }

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        //如果生命状态为DESTROYED将不处理
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper existing ;
        LiveEvent.LifecycleBoundObserver
                wrapper = new LiveEvent.LifecycleBoundObserver(owner, observer);
        // Starting at the current version means the existing value is not replayed.
        wrapper.mLastVersion = getVersion();
        existing = observers.putIfAbsent(observer, wrapper);
        //如果已存在返回数据不为空，并且数据属于不同的LifecycleOwner，将会抛出异常
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        //将观察者和观察的生命周期进行绑定
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * Unregisters, detaches the wrapper from its lifecycle, then deactivates it, which fires
     * onInactive when it was the last active one; unknown observers are ignored.
     */
    @MainThread
    public void removeObserver2(@NonNull Observer<T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    @MainThread
    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LiveEvent<T>.LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        // Unlike observe(), this starts at START_VERSION, so the value already set is
        // delivered on activation.
        wrapper.mLastVersion = START_VERSION;
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Adding to the lifecycle makes it call onStateChanged up to the current state, which
        // activates the wrapper and delivers the stored value once the owner is at least CREATED.
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * Removes only wrappers bound to this owner; always-active ones never match because their
     * isAttachedTo returns false.
     */
    @MainThread
    public void removeObservers(@NonNull LifecycleOwner owner) {
        assertMainThread("removeObservers");
        for (Map.Entry<Observer<T>, ObserverWrapper> entry : observers) {
            if (entry.getValue().isAttachedTo(owner)) {
                removeObserver2(entry.getKey());
            }
        }
    }

    /**
     * Returns null both when nothing was set and when null was set.
     */
    @Nullable
    public T getValue2() {
        Object data = mData;
        if (data != NOT_SET) {
            return (T) data;
        }
        return null;
    }

    public int getVersion() {
        return mVersion;
    }

    public void onActive() {

    }

    public void onInactive() {

    }

    public boolean hasActiveObservers() {
        return mActiveCount > 0;
    }

    public boolean hasObservers() {
        return observers.size() > 0;
    }

    /**
     * Returns the {@link Lifecycle.State} in which the {@link Observer} will be considered active
     * and notified of changing data. By default, it is
     * {@link Lifecycle.State#CREATED CREATED}. Child classes can override this method to
     * change this state.
     *
     * @return the minimal {@link Lifecycle.State} for the observer to be active.
     */
    public Lifecycle.State getInitialState() {
        return Lifecycle.State.CREATED;
    }

    /**
     * Wraps an {@link Observer} together with its active state and the last version it received.
     */
    public abstract class ObserverWrapper {

        public final Observer<T> observer;

        public boolean mActive;

        public int mLastVersion = START_VERSION;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        public abstract boolean shouldBeActive();

        public boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        public void detachObserver() {
        }

        /**
         * Ignoring repeats keeps mActiveCount equal to the number of active wrappers. Example: the
         * first wrapper activating moves the count from 0 to 1 and calls onActive; when the last
         * one deactivates, 1 to 0 calls onInactive.
         */
        public void activeStateChanged(boolean newActive) {
            if (newActive == mActive) {
                return;
            }
            mActive = newActive;
            boolean wasInactive = LiveEvent.this.mActiveCount == 0;
            LiveEvent.this.mActiveCount += mActive ? 1 : -1;
            if (wasInactive && mActive) {
                LiveEvent.this.onActive();
            }
            if (LiveEvent.this.mActiveCount == 0 && !mActive) {
                LiveEvent.this.onInactive();
            }
            if (mActive) {
                // A newly active wrapper is offered the current value right away, subject to its
                // version.
                dispatchValue(this);
            }
        }
    }

    public class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {

        @NonNull
        public final LifecycleOwner owner;

        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState()
                    .isAtLeast(getInitialState()); //返回当前的状态是否在 getInitialState() 以上
        }

        //实现接口中的方法 当lifecycle状态变化回调的函数
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            //当LifecycleOwner的生命周期处于销毁状态就需要移除这个观察者
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // Removal also detaches this wrapper from the lifecycle, so no further events
                // reach it.
                removeObserver2(observer);
                return;
            }
            // Any other event recomputes the active state against getInitialState().
            activeStateChanged(shouldBeActive());
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        public void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Used by both observeForever variants; it never goes inactive on its own, only through
     * removeObserver2.
     */
    public class AlwaysActiveObserver extends ObserverWrapper {


        public AlwaysActiveObserver(Observer<T> observer) {
            super(observer);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }
    }
}
