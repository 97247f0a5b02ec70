/*
 * News row whose constructor fills in fixed sample text and num 100, leaving type at 0.
 */
package com.torvador.lvnuo.model;

public class NewsItem {
    public String title;
    public String from;
    public String time;
    public int num;
    public int type;

    public NewsItem() {
        title = "警察把斧头挥向歹徒，不料歹徒只是躲了一下，警察就壮烈牺牲！";
        from = "激情电影";
        time = "2分钟前";
        num = 100;
    }
}
