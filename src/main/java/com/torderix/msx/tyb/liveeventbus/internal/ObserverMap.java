package com.torderix.msx.tyb.liveeventbus.internal;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * The observers of a LiveEvent: an insertion-ordered map that may be changed while it is iterated
 * (an observer added during a dispatch is reached by iteratorWithAdditions).
 */
@SuppressWarnings("RestrictedApi")
public class ObserverMap<K, V> extends SafeIterableMap<K, V> {
}
