/*
 * Plain reply node; secondComment nests further CommentReply entries, forming a tree.
 */
package com.torvador.lvnuo.model;

import java.util.List;

public class CommentReply {

    public int floor;
    public String content;
    public String name;
    public int reply;
    public List<CommentReply> secondComment;
}
