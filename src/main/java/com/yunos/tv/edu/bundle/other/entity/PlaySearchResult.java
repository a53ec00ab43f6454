/*
 * Holds one page of search results: paging flags, current, previous and next page numbers, page
 * size and count, a total, and the list of items on the page. Each setter stores its value as
 * given. No field is computed from another, so consistency between them, such as hasNext against
 * pageNumber and pageCount, rests on whoever fills the object. Unset booleans read false, unset
 * numbers read 0 and the list reads null.
 */
package com.yunos.tv.edu.bundle.other.entity;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.IMTopDataObject;

import java.util.List;

public class PlaySearchResult implements IMTopDataObject {
    /**
     * These flags are independent of the page numbers below; nothing here keeps them in step.
     */
    private boolean  hasLast;
    private boolean  hasNext;
    private int      lastPageNumber;
    private boolean  needPaging;
    private int      nextPageNumber;
    private int      pageCount;
    private int      pageNumber;
    private int      pageSize;
    /**
     * Starts null, so callers iterating it must handle the case where it was never set.
     */
    private List<PlaySearchItem> record;
    /**
     * Stored as given and never checked against record's size.
     */
    private int      total;

    public int getLastPageNumber()
    {
        return this.lastPageNumber;
    }

    public int getNextPageNumber()
    {
        return this.nextPageNumber;
    }

    public int getPageCount()
    {
        return this.pageCount;
    }

    public int getPageNumber()
    {
        return this.pageNumber;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    /**
     * Returns the same list reference that setRecord stored, so changes through it show up in this
     * object.
     */
    public List<PlaySearchItem> getRecord()
    {
        return this.record;
    }

    public int getTotal()
    {
        return this.total;
    }

    /**
     * Boolean getters use the is-plus-field-name form, so under JavaBeans naming hasLast, hasNext
     * and needPaging map back to properties of those names.
     */
    public boolean isHasLast()
    {
        return this.hasLast;
    }

    public boolean isHasNext()
    {
        return this.hasNext;
    }

    public boolean isNeedPaging()
    {
        return this.needPaging;
    }

    public void setHasLast(boolean hasLast)
    {
        this.hasLast = hasLast;
    }

    public void setHasNext(boolean hasNext)
    {
        this.hasNext = hasNext;
    }

    public void setLastPageNumber(int lastPageNumber)
    {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNeedPaging(boolean needPaging)
    {
        this.needPaging = needPaging;
    }

    public void setNextPageNumber(int nextPageNumber)
    {
        this.nextPageNumber = nextPageNumber;
    }

    public void setPageCount(int pageCount)
    {
        this.pageCount = pageCount;
    }

    public void setPageNumber(int pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setRecord(List<PlaySearchItem> record)
    {
        this.record = record;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
