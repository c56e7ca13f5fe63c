/*
 * Has no fields of its own and is only a Serializable type through BaseBean.
 */
package com.mitevio.driver.bean;

public class TaskSendDetail extends BaseBean {
}
