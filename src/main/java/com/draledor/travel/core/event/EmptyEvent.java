/*
 * Event with no fields, used where only the fact of the event matters.
 */
package com.draledor.travel.core.event;

/**
 * 没有任何变量的事件
 */
public class EmptyEvent {
    public EmptyEvent() {
    }
}
