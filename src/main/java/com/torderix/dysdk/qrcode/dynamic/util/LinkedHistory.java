/*
 * Append-only doubly linked list that keeps values in insertion order. Callers can read either
 * end, drop the oldest value and find the value added just before a given one.
 */
package com.torderix.dysdk.qrcode.dynamic.util;

public class LinkedHistory<T> {
    private Node<T> head = null;
    private Node<T> tail = null;

    public void add(T value) {
        Node node = new Node<T>(value);
        if (isEmpty()) {
            this.head = node;
        } else {
            this.tail.next = node;
            node.prev = this.tail;
        }
        this.tail = node;
    }

    public boolean isEmpty() {
        return this.head == null;
    }

    public T getPrevious(T value) {
        Node node = this.head;
        // Values are matched by identity (==), not equals; the head has no predecessor, and a
        // value not in the list also throws once the walk reaches the tail.
        if (node.value == value) {
            throw new RuntimeException("Not find " + value + "pre");
        }
        for (; node.next.value != value; ) {
            node = node.next;
            if (node.next == null) {
                throw new RuntimeException(value + "pre is not exeist!");
            }
        }
        return (T) node.value;
    }

    public void removeFirst() {
        if (this.head.next == null) {
            this.tail = null;
        } else {
            this.head.next.prev = null;
        }
        this.head = this.head.next;
    }

    public T getFirst() {
        if (isEmpty()) {
            return null;
        }
        return this.head.value;
    }

    public T getLast() {
        if (isEmpty()) {
            return null;
        }
        return this.tail.value;
    }
}
