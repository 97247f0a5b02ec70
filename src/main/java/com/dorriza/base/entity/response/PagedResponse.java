/*
 * Server reply carrying one page of items plus its paging metadata. The page getters all read the
 * nested Pagination, so pagination must have been filled in by the parser.
 */
package com.dorriza.base.entity.response;

import java.util.ArrayList;

/**
 * 分页列表
 */
public class PagedResponse<T> implements ApiResponse {
    public ArrayList<T> data;
    public Pagination pagination;
    public String message;
    public int code;

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }

    public int getTotalRecord(){
        // A reply without a pagination object makes this and the other page getters throw
        // NullPointerException.
        return pagination.total;
    }

    public int getPageSize(){
        return pagination.pageSize;
    }

    public int getPage(){
        return pagination.page;
    }

    /**
     * Derived from the current page only, e.g. page 3 gives 4. Callers compare against the total
     * to know when to stop.
     */
    public int nextPage(){
        return pagination.page + 1;
    }

    /**
     * 分页信息
     */
    public static class Pagination {
        public int page;
        public int pageSize;
        public int total;
    }
}
