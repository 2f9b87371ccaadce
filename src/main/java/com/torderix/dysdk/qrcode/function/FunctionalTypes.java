/*
 * Declares functional interfaces, each with one abstract method, which QrCodeCreator's async path
 * uses for its result and error callbacks.
 */
package com.torderix.dysdk.qrcode.function;

/**
 * 函数类型接口
 */
public class FunctionalTypes {

    // Consumer 简化
    @FunctionalInterface
    public interface BiConsumer<T, R> {
        void accept(T t, R r);
    }
    @FunctionalInterface
    public interface Consumer2<T> {
        void accept(T t);
    }

    @FunctionalInterface
    public interface Consumer3<T, R, V> {
        void accept(T t, R r, V v);
    }

    @FunctionalInterface
    public interface Consumer4<T, R, V, W> {
        void accept(T t, R r, V v, W w);
    }

    // Function 简化
    @FunctionalInterface
    public interface Function3<T, Z> {
        /**
         * Takes one argument of type T and returns a Z.
         */
        Z apply(T t);
    }

    @FunctionalInterface
    public interface BiFunction<T, R, Z> {
        Z apply(T t, R r);
    }
    @FunctionalInterface
    public interface Function32<T, R, V, Z> {
        Z apply(T t, R r, V v);
    }
    @FunctionalInterface
    public interface Function7<T, R, V, W, X, Y, S, Z> {
        /**
         * Seven arguments, typed T through S, produce a Z.
         */
        Z apply(T t, R r, V v, W w, X x, Y y, S s);
    }

    // Supplier 简化
    @FunctionalInterface
    public interface BooleanSupplier {
        boolean getAsBoolean();
    }

    @FunctionalInterface
    public interface StringSupplier {
        String getAsString();
    }
    @FunctionalInterface
    public interface Action {
        /**
         * run returns a long rather than void.
         */
        long run();
    }
}
