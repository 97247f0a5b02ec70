/*
 * Holds followedChannels and channels; neither is initialized here, so both may be null.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

public class ChannelList extends BaseEntity {
    public ArrayList<Channel> followedChannels;
    public ArrayList<Channel> channels;


}
