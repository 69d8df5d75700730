/*
 * Holds one record of string values (deposit, date, withdrawls, balance, particular, number, amt,
 * status, closing date) plus two int values, each read and written through a plain getter and
 * setter pair. Implementing Serializable lets an instance be serialized as a whole; no method here
 * computes or checks a value.
 */
package com.renretix.skpclassociate.Model;

import java.io.Serializable;

public class Model implements Serializable {


    /**
     * These fields are package-private, so classes in this package can read or change them without
     * the setters. Each stays null until it is set, and amounts and dates are kept as text with no
     * parsing.
     */
    String Deposit,date,Withdrawls, Balance,Particular,Number,amt,Status,closing_date;
    /**
     * Unlike the String fields, these default to 0, not null, so an unset value looks the same as
     * an explicit zero.
     */
    int BusinessStatus,TotalIncentive;




    public String getDeposit() {
        return Deposit;
    }

    /**
     * Stores the argument as given, including null or empty; no setter in this class checks or
     * trims its input.
     */
    public void setDeposit(String deposit) {
        Deposit=deposit;
    }

    public String getdate(){return date;}

    public void setdate(String date){
        this.date=date;

    }

    public String getWithdrawls() {
        return Withdrawls;
    }

    public void setWithdrawls(String withdrawls){
        this.Withdrawls=withdrawls;
    }

    public String getBalance() {return Balance; }

    public void setBalance(String balance){
        this.Balance=balance;
    }

    public String getParticular() {
        return Particular;
    }

    public void setParticular(String particular){
        this.Particular=particular;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number){
        this.Number=number;
    }

    public String getamt() {
        return amt;
    }

    public void setamt(String amt){
        this.amt=amt;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status){
        this.Status=status;
    }

    public String getclosing_date() {
        return closing_date;
    }

    public void setclosing_date(String closing_date){
        this.closing_date=closing_date;
    }

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus){
        this.BusinessStatus=businessStatus;
    }

    public int getTotalIncentive() {
        return TotalIncentive;
    }

    public void setTotalIncentive(int totalIncentive){
        this.TotalIncentive=totalIncentive;
    }







}
