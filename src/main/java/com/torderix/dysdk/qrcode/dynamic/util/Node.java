/*
 * Doubly linked node used by LinkedHistory, holding one value and its neighbours.
 */
package com.torderix.dysdk.qrcode.dynamic.util;

class Node<T> {
    public Node<T> prev;
    public Node<T> next;
    public T value;

    public Node(T value) {
        this.value = value;
    }
}
