/*
 * Each construction overwrites static id and name arrays, which getnames then indexes.
 */
package tn.ytboost.Util;

public class Categories {
    private static String id[];

    private static String name[];

    public Categories(String Cid[],  String Cname[]) {
        id = Cid;
        name = Cname;

    }

    public static String getnames(int position)
    {
        return name[position];
    }

}
