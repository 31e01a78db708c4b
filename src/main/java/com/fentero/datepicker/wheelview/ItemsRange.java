/*
 * A run of item indexes. With count 0 the last index is first - 1, so contains is false for any
 * index; WheelView uses that empty range to recycle all of its items.
 */
package com.fentero.datepicker.wheelview;

/**
 * A run of item indexes: count items from first.
 */
public class ItemsRange {
    private int first;
    private int count;

    public ItemsRange() {
        this(0, 0);
    }

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Example: first 3 and count 4 give last 6, and contains accepts 3 to 6.
     */
    public int getLast() {
        return first + count - 1;
    }

    public int getCount() {
        return count;
    }

    public boolean contains(int index) {
        return index >= getFirst() && index <= getLast();
    }
}
