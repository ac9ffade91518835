/*
 * Keeps the view a presenter was made with in a protected field that its subclasses use directly.
 */
package com.velviria.callerel.writewish.base;

/**
 * A screen's presenter: it drives the view it is made with.
 */
public abstract class BasePresenter2<V> {

    protected V view;

    public BasePresenter2(V view) {
        this.view = view;
    }
}
