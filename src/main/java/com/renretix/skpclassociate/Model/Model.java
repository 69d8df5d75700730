package com.renretix.skpclassociate.Model;

import java.io.Serializable;

/**
 * Serializable, so a whole record can be written out at once. Every field is a String or an int,
 * so no field stops that.
 */
public class Model implements Serializable {


    /**
     * Amounts and dates stay text exactly as given; nothing here parses or checks them. A field
     * never set reads back as null.
     */
    String Deposit,date,Withdrawls, Balance,Particular,Number,amt,Status,closing_date;
    /**
     * These read as 0 until set.
     */
    int BusinessStatus,TotalIncentive;




    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String maxpart) {
        Deposit=maxpart;
    }

    public String getdate(){return date;}

    public void setdate(String date){
        this.date=date;

    }

    public String getWithdrawls() {
        return Withdrawls;
    }

    public void setWithdrawls(String bal){
        this.Withdrawls=bal;
    }

    public String getBalance() {return Balance; }

    public void setBalance(String bal){
        this.Balance=bal;
    }

    public String getParticular() {
        return Particular;
    }

    public void setParticular(String bal){
        this.Particular=bal;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String inst){
        this.Number=inst;
    }

    public String getamt() {
        return amt;
    }

    public void setamt(String open){
        this.amt=open;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String state){
        this.Status=state;
    }

    public String getclosing_date() {
        return closing_date;
    }

    public void setclosing_date(String per){
        this.closing_date=per;
    }

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int per){
        this.BusinessStatus=per;
    }

    public int getTotalIncentive() {
        return TotalIncentive;
    }

    public void setTotalIncentive(int tot){
        this.TotalIncentive=tot;
    }







}
