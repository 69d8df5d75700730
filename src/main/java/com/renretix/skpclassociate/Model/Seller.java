package com.renretix.skpclassociate.Model;

/**
 * Unlike Model, this class is not Serializable. Its fields are package-private, so code in this
 * package can skip the setters.
 */
public class Seller {
    String name,agency_code,acc_num,total_amt,exp_date,member,inst_mny,num,paid,bal,CLT_ID,trans_Id,BookingId;


    public String getName() {
        return name;
    }

    public void setName(String maxpart) {
        name=maxpart;
    }

    /**
     * Accessor names differ from field names: getAgent/setAgent hold agency_code.
     */
    public String getAgent(){return agency_code;}

    public void setAgent(String agency_code){
        this.agency_code=agency_code;

    }

    public String getAcc() {
        return acc_num;
    }

    public void setAcc(String bal){
        this.acc_num=bal;
    }

    public String getTotal_amt() {return total_amt; }

    public void setTotal_amt(String bal){
        this.total_amt=bal;
    }

    /**
     * getEntry/setEntry read and write exp_date.
     */
    public String getEntry() {
        return exp_date;
    }

    public void setEntry(String bal){
        this.exp_date=bal;
    }

    /**
     * getIns maps to inst_mny; getMem below maps to member.
     */
    public String getIns() {
        return inst_mny;
    }

    public void setIns(String inst){
        this.inst_mny=inst;
    }

    public String getMem() {
        return member;
    }

    public void setMem(String open){
        this.member=open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String state){
        this.num=state;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String per){
        this.bal=per;
    }

    public String getCLT_ID() {
        return CLT_ID;
    }

    public void setCLT_ID(String per){
        this.CLT_ID=per;
    }

    public String gettrans_Id() {
        return trans_Id;
    }

    public void settrans_Id(String per){
        this.trans_Id=per;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String tot){
        this.BookingId=tot;
    }

    public String getpaid() {
        return paid;
    }

    public void setpaid(String tot){
        this.paid=tot;
    }

}
