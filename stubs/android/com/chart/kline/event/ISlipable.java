// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.event;

/** What a LongPressSlipGestureDetector drives. */
public interface ISlipable {
    /** A touch down, or a move during a long press, at x. */
    void touchAt(float x);

    /** A horizontal drag by dx, now at x. */
    void slip(float x, float dx);
}
