/*
 * Holds one bought entry, a package or a program by the type constants, with its id, pay date,
 * business type and an untyped extra payload. equals and hashCode let entries be compared and kept
 * apart in hash-based collections by type, id and pay date, ignoring case.
 */
package com.yunos.tv.edu.bundle.other.entity;

public class BoughtAtom {
    // 套餐
    public static final String TYPE_PKG = "TYPE_PKG";
    //节目
    public static final String TYPE_PROGRAM = "PROGRAM";

    public static final String LOGIN = "LONGIN";

    String atomType;
    String id;
    String payDate;
    String bizType;
    Object extra;

    /**
     * Compares type, id and pay date without regard to case. The business type counts only when
     * this atom's own bizType is non-null, so an atom with no bizType matches one with any
     * bizType. Example: (PROGRAM, a1, d) equals (program, A1, d).
     */
    public boolean equals(Object o) {
        boolean ret;
        if (o == null) {
            ret = false;
        } else if (!(o instanceof BoughtAtom)) {
            ret = false;
        } else {
            BoughtAtom atom = (BoughtAtom) o;
            if (atomType.equalsIgnoreCase(atom.getAtomType())
                    && id.equalsIgnoreCase(atom.getId())
                    && payDate.equalsIgnoreCase(atom.getPayDate())
                    && (bizType == null || bizType.equalsIgnoreCase(atom.getBizType()))) {

                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /** Matches equals: type, id and pay date ignoring case. */
    public int hashCode() {
        return (atomType + "/" + id + "/" + payDate).toLowerCase().hashCode();
    }

    public String getAtomType() {
        return atomType;
    }

    public void setAtomType(String atomType) {
        this.atomType = atomType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
