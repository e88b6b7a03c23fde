/*
 * Single-method callback through which a data load reports its result as an untyped Object that
 * the receiver must cast.
 */
package com.telvovel.android.mvp.modle;

public interface IDataRequestListener {

    void loadSuccess(Object object);
}
