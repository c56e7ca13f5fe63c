/*
 * Result callback: onSucces receives data, onErr a numeric code and message.
 */
package com.mitevio.driver.interfaces;

public interface CallBack<T> {
    void onSucces(T data);
    void onErr(int code,String msg);
}
