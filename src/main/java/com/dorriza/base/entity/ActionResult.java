package com.dorriza.base.entity;

/**
 * 操作结果 (点赞/收藏等切换操作)
 */
public class ActionResult extends BaseEntity {
}
