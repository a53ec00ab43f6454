package com.yunos.tv.edu.business.entity.mtop;

import com.yunos.tv.edu.base.mtopresponse.dao.mtop.IMTopDataObject;

/**
 * A recommended item: its id, name, type (see {@link ObjectTypeEnum}), catalog, and the typed
 * extra (a {@link RecommendExtraProgram} for a program); position is its place in the list.
 */
public class RecommendItem implements IMTopDataObject {
    public int position;
    private String id;
    private String name;
    private String type;
    private String catalogName;
    private Object extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    private RecommendExtraProgram program() {
        return ObjectTypeEnum.PROGRAM.getValue().equals(type) && extra instanceof RecommendExtraProgram
                ? (RecommendExtraProgram) extra : null;
    }

    /** The program's id: the program extra's id when there is one, else the item's id. */
    public String getProgramId() {
        RecommendExtraProgram p = program();
        return p != null && p.id != null ? p.id : id;
    }

    /** The program's name: the item's name, else the program extra's shown name. */
    public String getProgramName() {
        RecommendExtraProgram p = program();
        return name == null && p != null ? p.getAbsShowName() : name;
    }
}
