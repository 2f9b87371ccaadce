package com.torderix.metro.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the attached view and the requests started for it. detachView drops the
 * view and disposes every request still kept, so no late result reaches a closed page; getView()
 * is null after that.
 */
public abstract class AbstractPresenter<T extends BaseView> implements BasePresenter<T> {

    private T mView;

    private CompositeDisposable mDisposables;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    /**
     * @return the attached view, or null when none is attached
     */
    public T getView() {
        return mView;
    }

    /**
     * Keeps a request so that detachView disposes it. A null or already disposed one is ignored.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    /**
     * Disposes a request (cancelling it if still running) and forgets it. Null is ignored.
     */
    protected void removeDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mDisposables != null && mDisposables.remove(disposable)) {
            // CompositeDisposable.remove disposes what it removes.
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
