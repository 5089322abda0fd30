/*
 * Keeps category ids and names in static arrays that each new instance replaces; getnames reads a
 * name by index.
 */
package com.zallerio.ytboost.Util;

public class Categories {

    private static String[] id, name;

    public Categories(String[] id, String[] name) {
        Categories.id = id;
        Categories.name = name;
    }


    public static String getnames(int position) {
        return name[position];
    }
}
