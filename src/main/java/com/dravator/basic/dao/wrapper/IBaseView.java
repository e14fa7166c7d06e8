package com.dravator.basic.dao.wrapper;

/**
 * A screen that LifecycleBinder can tie a subscription to.
 */
public interface IBaseView {
}
