/*
 * Marks its subclasses as Serializable, so they can be stored in Intent extras or Bundles.
 */
package com.mitevio.driver.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
