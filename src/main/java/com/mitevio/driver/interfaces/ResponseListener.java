/*
 * Single-method listener that receives one response value of type T.
 */
package com.mitevio.driver.interfaces;

public interface ResponseListener<T> {
    void response(T data);
}
