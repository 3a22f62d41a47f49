/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.soldera.bean.login;

import java.io.Serializable;

public class DestroyAccountBean implements Serializable {
}
