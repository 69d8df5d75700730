/*
 * Holds one set of string values through getter and setter pairs, with no logic beyond storing and
 * returning each value. Several accessors have names that differ from the field they use, so
 * callers must go by the pairs themselves rather than the field names. Unlike Model, it does not
 * implement Serializable.
 */
package com.renretix.skpclassociate.Model;

public class Seller {
    /**
     * All thirteen fields are package-private Strings that start as null, so code in the same
     * package can reach them without the accessors.
     */
    String name,agency_code,acc_num,total_amt,exp_date,member,inst_mny,num,paid,bal,CLT_ID,trans_Id,BookingId;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name=name;
    }

    /**
     * getAgent and setAgent work on agency_code. Likewise, getAcc and setAcc use acc_num, getEntry
     * and setEntry use exp_date, getIns and setIns use inst_mny, and getMem and setMem use member.
     */
    public String getAgent(){return agency_code;}

    public void setAgent(String agency_code){
        this.agency_code=agency_code;

    }

    public String getAcc() {
        return acc_num;
    }

    public void setAcc(String acc_num){
        this.acc_num=acc_num;
    }

    public String getTotal_amt() {return total_amt; }

    public void setTotal_amt(String total_amt){
        this.total_amt=total_amt;
    }

    public String getEntry() {
        return exp_date;
    }

    public void setEntry(String exp_date){
        this.exp_date=exp_date;
    }

    public String getIns() {
        return inst_mny;
    }

    public void setIns(String inst_mny){
        this.inst_mny=inst_mny;
    }

    public String getMem() {
        return member;
    }

    public void setMem(String member){
        this.member=member;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num){
        this.num=num;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String bal){
        this.bal=bal;
    }

    public String getCLT_ID() {
        return CLT_ID;
    }

    public void setCLT_ID(String CLT_ID){
        this.CLT_ID=CLT_ID;
    }

    public String gettrans_Id() {
        return trans_Id;
    }

    public void settrans_Id(String trans_Id){
        this.trans_Id=trans_Id;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String BookingId){
        this.BookingId=BookingId;
    }

    public String getpaid() {
        return paid;
    }

    public void setpaid(String paid){
        this.paid=paid;
    }

}
