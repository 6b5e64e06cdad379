/*
 * A mutable holder whose public fields start at zero and null.
 */
package model;

/**
 * A list row: its view type, a sub type that tunes how it binds, and its data.
 */
public class ListItem {
    public int viewType;
    public int subType;
    public Object data;
}
