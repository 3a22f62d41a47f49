/*
 * Pairs an int total with a list of T; items starts as an empty ArrayList, so it is non-null until
 * replaced.
 */
package com.soldera.bean.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemsData<T> implements Serializable {
    public int total;
    public List<T> items = new ArrayList<>();
}
