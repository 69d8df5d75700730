package com.renretix.skpclassociate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Login_HttppPost {

	static String[] lv_arr;

	/**
	 * Class-wide namespace, endpoint and login action. Loggin, ChangePassword and getBranchAddress
	 * read NAMESPACE and URL from here, and postMethod reads only NAMESPACE. Most other methods
	 * declare locals with the same names, and those locals shadow these fields inside their
	 * bodies, so changing these three values does not move those calls.
	 */
	private static String NAMESPACE = "http://soap.memberportal.example/";
	private static String URL = "http://soap.memberportal.example/service.asmx";
	private static String SOAP_ACTION = "http://soap.memberportal.example/LoginDetail";

	public static String Loggin(String Id, String Password) {

		// Sends the UserId and Password properties to the LoginDetail operation and returns the
		// single text value the service answers with. The reply is read through getResponse, so
		// only a primitive result works: a complex reply, a SOAP fault or any network error is
		// caught and the method returns "Error occured". The result is logged before it is
		// returned.
		String Login_SOAP_ACTION = SOAP_ACTION;
		String Login_METHOD_NAME = "LoginDetail";
		String value = "";
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);
		Log.d("user id :", Id);

		request.addProperty("UserId", Id);
		request.addProperty("Password", Password);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		// dotNet switches ksoap2 to the element encoding that ASMX services expect. It is read
		// only when the envelope is written during call, so it can come before or after
		// setOutputSoapObject.
		envelope.dotNet = true;

		try {

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			// toString on a SoapPrimitive yields its text content, so a numeric or boolean reply
			// comes back as its string form, for example "1" or "true".
			value = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
			value = "Error occured";
		}
		Log.d("login response :", value);

		return value;

	}

	/*
	 * getting member regi state list
	 */
	public static String Get_Memeber_Reg_State_list(String member_id) {
		// Asks Member_StateList for the state list and returns the whole response envelope as XML
		// text. The advisorid property is always sent as an empty string, whatever member_id
		// holds. If the call fails the method returns "Error occured", and nothing is logged.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_StateList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_StateList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			// With debug on, HttpTransportSE keeps the raw response body in responseDump. Without
			// this line responseDump stays null, and every method here that returns the dump would
			// hand back null even after a successful call.
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// The dump is the complete SOAP envelope, headers and body together, not just the
			// result element. Callers have to pull the data out of it.
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		return resTxt;
	}

	/*
	 * getting member regi district list depending on the state code
	 */
	public static String Get_Memeber_Reg_Dist_list(String state_code) {
		// Sends the chosen state code as StateCode to Member_DistrictList and returns the raw XML
		// reply. If the call fails it returns "Error occured". Either way the result is logged
		// before it is returned.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_DistrictList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_DistrictList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("StateCode");
		// The code is passed through untouched, and the service decides which districts match it.
		celsiusPI.setValue(state_code);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting member regi city code depending on the Distric code
	 */
	public static String Get_Memeber_Reg_City_list(String district_code) {
		// Sends DistrictCode to Member_CityList and returns the raw reply XML. If the call fails
		// it returns "Error occured". The result is logged in both cases.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_CityList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_CityList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("DistrictCode");
		celsiusPI.setValue(district_code);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting member regi branch code list
	 */
	public static String Get_Branch_Code() {
		// Fetches the branch list from Member_BranchList with an empty PlotnameID property and
		// returns the raw XML. If the call fails it returns "Error occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_BranchList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_BranchList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("PlotnameID");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting member regi bank Id list
	 */
	public static String Get_Bank_Id() {
		// Fetches Member_BankList, again with an empty PlotnameID, and returns the raw reply.
		// Get_Bank_id_list calls the same operation but names its single property advisorid.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_BankList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_BankList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("PlotnameID");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * submitting renewal payment
	 */
	public static String Submit_final_renewal(String B_Id, String user_id,
			String D_Amount, String Penalty, String Payment_mode,
			String payment_debosit, String Transac_id, String bank_id,
			String bank_branch, String Cheque_num, String Cheque_date) {
		// Posts a renewal payment to RenewalSubmit as eleven string properties and returns the raw
		// response XML. Here value starts as an empty string and the catch does not replace it, so
		// a failed call returns "" rather than "Error occured". Callers therefore have to treat an
		// empty result as a failure.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/RenewalSubmit";

		String value = "";
		SoapObject request = new SoapObject(NAMESPACE, "RenewalSubmit");

		PropertyInfo BookingId = new PropertyInfo();
		PropertyInfo UserId = new PropertyInfo();
		PropertyInfo PaidAmount = new PropertyInfo();
		PropertyInfo Penalty1 = new PropertyInfo();
		PropertyInfo PaymentMode = new PropertyInfo();
		PropertyInfo AccountHeadId = new PropertyInfo();
		PropertyInfo TransactionId = new PropertyInfo();
		PropertyInfo BankId = new PropertyInfo();
		PropertyInfo BankBranch = new PropertyInfo();
		PropertyInfo ChequeNo = new PropertyInfo();
		PropertyInfo ChequeDate = new PropertyInfo();

		BookingId.setName("BookingId");
		BookingId.setValue(B_Id);
		BookingId.setType(String.class);

		UserId.setName("UserId");
		UserId.setValue(user_id);
		UserId.setType(String.class);

		PaidAmount.setName("PaidAmount");
		PaidAmount.setValue(D_Amount);
		PaidAmount.setType(String.class);

		// The element name is sent exactly as spelled. The service matches elements by name, so
		// correcting the spelling here would change what the server receives.
		Penalty1.setName("Penality");
		Penalty1.setValue(Penalty);
		Penalty1.setType(String.class);

		PaymentMode.setName("PaymentMode");
		PaymentMode.setValue(Payment_mode);
		PaymentMode.setType(String.class);

		// The payment_debosit argument goes out under the AccountHeadId element. Submit_final maps
		// it the same way.
		AccountHeadId.setName("AccountHeadId");
		AccountHeadId.setValue(payment_debosit);
		AccountHeadId.setType(String.class);

		TransactionId.setName("TransactionId");
		TransactionId.setValue(Transac_id);
		TransactionId.setType(String.class);

		BankId.setName("BankId");
		BankId.setValue(bank_id);
		BankId.setType(String.class);

		BankBranch.setName("BankBranch");
		BankBranch.setValue(bank_branch);
		BankBranch.setType(String.class);

		ChequeNo.setName("ChequeNo");
		ChequeNo.setValue(Cheque_num);
		ChequeNo.setType(String.class);

		ChequeDate.setName("ChequeDate");
		ChequeDate.setValue(Cheque_date);
		ChequeDate.setType(String.class);

		// SoapObject keeps its properties in the order they are added, and the envelope lists them
		// in that order. The order here is BookingId first and ChequeDate last.
		request.addProperty(BookingId);
		request.addProperty(UserId);
		request.addProperty(PaidAmount);
		request.addProperty(Penalty1);
		request.addProperty(PaymentMode);
		request.addProperty(AccountHeadId);
		request.addProperty(TransactionId);
		request.addProperty(BankId);
		request.addProperty(BankBranch);
		request.addProperty(ChequeNo);
		request.addProperty(ChequeDate);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);

			value = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure value is still "", so this logs an empty message.
		Log.d("Responseeeeee code :", value);

		return value;

	}

	/*
	 * get payment debosit list
	 */
	public static String Get_Payment_dep_list(String emp_code, String mode) {
		// The two-argument overload sends EmployeeCode and PaymentMode to
		// AccountHeadId_PaymentMode. It uses its own namespace and endpoint host, which differ
		// from those of the one-argument overload further down. It returns the raw XML, or "Error
		// occured" if the call fails.
		String NAMESPACE = "http://legacy.fundservice.example/";
		String URL = "http://legacy.fundservice.example/service.asmx";
		String SOAP_ACTION = "http://legacy.fundservice.example/AccountHeadId_PaymentMode";
		SoapObject request = new SoapObject(NAMESPACE,
				"AccountHeadId_PaymentMode");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPI1 = new PropertyInfo();
		celsiusPI.setName("EmployeeCode");
		celsiusPI.setValue(emp_code);
		celsiusPI.setType(String.class);

		celsiusPI1.setName("PaymentMode");
		celsiusPI1.setValue(mode);
		celsiusPI1.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPI1);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * get member dash board list
	 */
	public static String Get_Dashboard(String member_id) {
		// Sends member_id as UserId to the DashBoard operation and returns the raw envelope XML.
		// If the call fails it returns "Error occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/DashBoard";
		SoapObject request = new SoapObject(NAMESPACE, "DashBoard");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("UserId");
		celsiusPI.setValue(member_id);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Dash board :", resTxt);
		return resTxt;
	}

	/*
	 * getting member regi district list depending on the state code
	 */
	public static String Get_District_Code(String state_code) {
		// Builds the same Member_DistrictList request as Get_Memeber_Reg_Dist_list, with StateCode
		// set to the argument, and returns the raw XML. If the call fails it returns "Error
		// occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_DistrictList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_DistrictList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("StateCode");
		celsiusPI.setValue(state_code);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting advisor credit amount
	 */

	public static String amount_res(String Id) {

		// Reads the advisor's credit from CashTransafer_GetAdvisorCredit, with Id sent as UserId.
		// The reply is taken as one primitive value, for example a balance such as "2500", and
		// returned as text. Because value starts empty and the catch leaves it alone, any failure
		// returns "".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/CashTransafer_GetAdvisorCredit";
		String Login_SOAP_ACTION = SOAP_ACTION;
		String Login_METHOD_NAME = "CashTransafer_GetAdvisorCredit";
		String value = "";
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);
		request.addProperty("UserId", Id);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			// If the service replies with a complex object, the SoapPrimitive cast above throws
			// ClassCastException, which lands in the catch and leaves value at "".
			value = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;

	}

	/*
	 * getting member state code list
	 */
	public static String Get_State_Code(String member_id) {
		// Sends the same Member_StateList request as Get_Memeber_Reg_State_list, including the
		// empty advisorid, and returns the raw XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_StateList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_StateList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		return resTxt;
	}

	/*
	 * getting amount based on the no of share
	 */
	public static String Get_amount_response_no_of_share(String no_of_share) {
		// Sends NoOfShare to Member_ResponseAmount and returns the raw reply XML, which holds the
		// amount the service works out for that many shares. resTxt starts as null and is not
		// changed in the catch, so a failure returns null instead of a marker string. Nothing is
		// logged.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_ResponseAmount";
		String resTxt = null;
		SoapObject request = new SoapObject(NAMESPACE, "Member_ResponseAmount");
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("NoOfShare");
		celsiusPI.setValue(no_of_share);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resTxt;
	}

	/*
	 * submitting cash transfer register form
	 */

	public static String cash_trans_Reg_Submit_new(String emp_id,
			String bal_amt, String tra_amt, String conf_amt, String pay_mode,
			String tras_id, String cheq_num, String che_date, String bank_id,
			String bank_branch) {

		// Submits a cash transfer to CashTransafer as ten string properties and returns the raw
		// response XML. value starts as "" and is not reset on error, so a failed call returns an
		// empty string.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/CashTransafer";

		String value = "";
		SoapObject request = new SoapObject(NAMESPACE, "CashTransafer");

		PropertyInfo UserId = new PropertyInfo();
		PropertyInfo CreditAmount = new PropertyInfo();

		PropertyInfo TransferAmount = new PropertyInfo();
		PropertyInfo ConfirmAmount = new PropertyInfo();
		PropertyInfo PaymentMode = new PropertyInfo();
		PropertyInfo TransactionId = new PropertyInfo();
		PropertyInfo ChequeNo = new PropertyInfo();
		PropertyInfo ChequeDate = new PropertyInfo();
		PropertyInfo BankId = new PropertyInfo();
		PropertyInfo BankBranch = new PropertyInfo();

		UserId.setName("UserId");
		UserId.setValue(emp_id);
		UserId.setType(String.class);

		// The caller's balance amount is sent as CreditAmount, and the transfer and confirm
		// amounts follow as separate elements. Any check that they match is left to the server.
		CreditAmount.setName("CreditAmount");
		CreditAmount.setValue(bal_amt);
		CreditAmount.setType(String.class);

		TransferAmount.setName("TransferAmount");
		TransferAmount.setValue(tra_amt);
		TransferAmount.setType(String.class);

		// Logs the two amounts before sending, so a mismatch between them can be seen in logcat.
		Log.d("TransferAmount code :", tra_amt);
		Log.d("ConfirmAmount code :", conf_amt);

		ConfirmAmount.setName("ConfirmAmount");
		ConfirmAmount.setValue(conf_amt);
		ConfirmAmount.setType(String.class);

		PaymentMode.setName("PaymentMode");
		PaymentMode.setValue(pay_mode);
		PaymentMode.setType(String.class);

		TransactionId.setName("TransactionId");
		TransactionId.setValue(tras_id);
		TransactionId.setType(String.class);

		ChequeNo.setName("ChequeNo");
		ChequeNo.setValue(cheq_num);
		ChequeNo.setType(String.class);

		ChequeDate.setName("ChequeDate");
		ChequeDate.setValue(che_date);
		ChequeDate.setType(String.class);

		BankId.setName("BankId");
		BankId.setValue(bank_id);
		BankId.setType(String.class);

		BankBranch.setName("BankBranch");
		BankBranch.setValue(bank_branch);
		BankBranch.setType(String.class);

		request.addProperty(UserId);
		request.addProperty(CreditAmount);

		request.addProperty(TransferAmount);
		request.addProperty(ConfirmAmount);
		request.addProperty(PaymentMode);
		request.addProperty(TransactionId);
		request.addProperty(ChequeNo);
		request.addProperty(ChequeDate);
		request.addProperty(BankId);
		request.addProperty(BankBranch);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);

			value = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("result code :", value);

		return value;

	}

	/*
	 * getting city list depending on the district code
	 */
	public static String Get_City_Code(String district_code) {
		// Builds the same Member_CityList request as Get_Memeber_Reg_City_list, with DistrictCode
		// set to the argument, and returns the raw XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_CityList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_CityList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("DistrictCode");
		celsiusPI.setValue(district_code);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * submitting member registration details
	 */

	public static String submitRegistrationDetails(String branchCode,
			String loginUserId, String firstName, String lastName,
			String relationType, String relationName, String gender,
			String dateOfBirth, String address, String stateCode,
			String districtCode, String cityCode, String pinCode,
			String mobileNo, String panNo, String memberType,
			String noOfShares, String paymentMode, String chequeNo,
			String ChequeDate, String bankId, String bankBranch) {

		// Sends a new-member registration to MemberRequest as twenty-two string properties and
		// returns the raw response XML. If the call fails it returns "Error occured". Every value,
		// including dates, share counts and codes, is sent as text exactly as the caller supplies
		// it, and no formatting or checking happens here.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/MemberRequest";
		String resTxt = null;
		SoapObject request = new SoapObject(NAMESPACE, "MemberRequest");

		PropertyInfo branchCode_p = new PropertyInfo();
		PropertyInfo loginUserId_p = new PropertyInfo();
		PropertyInfo firsrName_p = new PropertyInfo();
		PropertyInfo lastName_p = new PropertyInfo();
		PropertyInfo relationType_p = new PropertyInfo();
		PropertyInfo relationName_p = new PropertyInfo();
		PropertyInfo gender_P = new PropertyInfo();
		PropertyInfo dataOfBirth_p = new PropertyInfo();
		PropertyInfo address_p = new PropertyInfo();
		PropertyInfo stateCode_p = new PropertyInfo();
		PropertyInfo districtCode_p = new PropertyInfo();

		PropertyInfo cityCode_p = new PropertyInfo();
		PropertyInfo pinCode_p = new PropertyInfo();
		PropertyInfo mobileNo_p = new PropertyInfo();
		PropertyInfo panNo_p = new PropertyInfo();
		PropertyInfo memberType_p = new PropertyInfo();
		PropertyInfo noOfShares_p = new PropertyInfo();
		PropertyInfo paymentMode_p = new PropertyInfo();
		PropertyInfo chequeNo_p = new PropertyInfo();
		PropertyInfo chequeDate_p = new PropertyInfo();
		PropertyInfo bankId_p = new PropertyInfo();
		PropertyInfo bankBranch_P = new PropertyInfo();

		branchCode_p.setName("BranchCode");
		branchCode_p.setValue(branchCode);
		branchCode_p.setType(String.class);

		loginUserId_p.setName("LoginUserId");
		loginUserId_p.setValue(loginUserId);
		loginUserId_p.setType(String.class);

		firsrName_p.setName("FirstName");
		firsrName_p.setValue(firstName);
		firsrName_p.setType(String.class);

		lastName_p.setName("LastName");
		lastName_p.setValue(lastName);
		lastName_p.setType(String.class);

		// Several element names differ from the parameter names: relationType goes out as
		// Relation, relationName as FName, dateOfBirth as DOB and noOfShares as NoOfShare.
		relationType_p.setName("Relation");
		relationType_p.setValue(relationType);
		relationType_p.setType(String.class);

		relationName_p.setName("FName");
		relationName_p.setValue(relationName);
		relationName_p.setType(String.class);

		gender_P.setName("Gender");
		gender_P.setValue(gender);
		gender_P.setType(String.class);

		dataOfBirth_p.setName("DOB");
		dataOfBirth_p.setValue(dateOfBirth);
		dataOfBirth_p.setType(String.class);

		address_p.setName("Address");
		address_p.setValue(address);
		address_p.setType(String.class);

		stateCode_p.setName("StateCode");
		stateCode_p.setValue(stateCode);
		stateCode_p.setType(String.class);

		districtCode_p.setName("DistrictCode");
		districtCode_p.setValue(districtCode);
		districtCode_p.setType(String.class);

		cityCode_p.setName("CityCode");
		cityCode_p.setValue(cityCode);
		cityCode_p.setType(String.class);

		pinCode_p.setName("PinCode");
		pinCode_p.setValue(pinCode);
		pinCode_p.setType(String.class);

		mobileNo_p.setName("MobileNo");
		mobileNo_p.setValue(mobileNo);
		mobileNo_p.setType(String.class);

		panNo_p.setName("PanNo");
		panNo_p.setValue(panNo);
		panNo_p.setType(String.class);

		memberType_p.setName("MemberType");
		memberType_p.setValue(memberType);
		memberType_p.setType(String.class);

		noOfShares_p.setName("NoOfShare");
		noOfShares_p.setValue(noOfShares);
		noOfShares_p.setType(String.class);

		paymentMode_p.setName("PaymentMode");
		paymentMode_p.setValue(paymentMode);
		paymentMode_p.setType(String.class);

		chequeNo_p.setName("ChequeNo");
		chequeNo_p.setValue(chequeNo);
		chequeNo_p.setType(String.class);

		chequeDate_p.setName("ChequeDate");
		chequeDate_p.setValue(ChequeDate);
		chequeDate_p.setType(String.class);

		bankId_p.setName("BankId");
		bankId_p.setValue(bankId);
		bankId_p.setType(String.class);

		bankBranch_P.setName("BankBranch");
		bankBranch_P.setValue(bankBranch);
		bankBranch_P.setType(String.class);

		// The properties are serialized in this order, from BranchCode to BankBranch. The element
		// names are spelled out in the setName calls above.
		request.addProperty(branchCode_p);
		request.addProperty(loginUserId_p);
		request.addProperty(firsrName_p);
		request.addProperty(lastName_p);
		request.addProperty(relationType_p);
		request.addProperty(relationName_p);
		request.addProperty(gender_P);
		request.addProperty(dataOfBirth_p);
		request.addProperty(address_p);
		request.addProperty(stateCode_p);
		request.addProperty(districtCode_p);

		request.addProperty(cityCode_p);
		request.addProperty(pinCode_p);
		request.addProperty(mobileNo_p);
		request.addProperty(panNo_p);
		request.addProperty(memberType_p);
		request.addProperty(noOfShares_p);
		request.addProperty(paymentMode_p);
		request.addProperty(chequeNo_p);
		request.addProperty(chequeDate_p);
		request.addProperty(bankId_p);
		request.addProperty(bankBranch_P);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);

			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("AFTERSUBMITRETURN:", resTxt);

		return resTxt;

	}

	/*
	 * getting closing period list
	 */
	public static String Get_type_id_list() {
		// Fetches the closing-period list from ClosingPerod. The single property shares the
		// operation's name and is sent empty. The method returns the raw XML, or "Error occured"
		// if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/ClosingPerod";
		SoapObject request = new SoapObject(NAMESPACE, "ClosingPerod");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("ClosingPerod");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * submitting recharge
	 */

	public static String Get_rech_result(String emp_id, String serv_id,
			String mob, String amount) {
		// Submits a recharge to Recharge_Submit with UserId, ServiceId, MobileNo_IDNo and Amount,
		// and returns the raw reply XML. If the call fails it returns "Error occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Recharge_Submit";

		String resTxt = null;
		SoapObject request = new SoapObject(NAMESPACE, "Recharge_Submit");

		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();
		PropertyInfo celsiusPI4 = new PropertyInfo();

		celsiusPI1.setName("UserId");
		celsiusPI1.setValue(emp_id);
		celsiusPI1.setType(String.class);

		celsiusPI2.setName("ServiceId");
		celsiusPI2.setValue(serv_id);
		celsiusPI2.setType(String.class);

		// The mob argument fills an element that takes either a mobile number or an ID number, so
		// the service reads the same slot for both kinds of recharge.
		celsiusPI3.setName("MobileNo_IDNo");
		celsiusPI3.setValue(mob);
		celsiusPI3.setType(String.class);

		celsiusPI4.setName("Amount");
		celsiusPI4.setValue(amount);
		celsiusPI4.setType(String.class);

		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		request.addProperty(celsiusPI3);
		request.addProperty(celsiusPI4);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);

			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Recharge responsecode :", resTxt);

		return resTxt;

	}

	/*
	 * uploading member picture and signature in base 64
	 */

	public static String Get_Upload_Pics(String mem_img, String mem_sign,
			String mob) {
		// Uploads a member's photo and signature to UploadKYC together with the mobile number and
		// returns the raw reply. Both images must already be Base64 strings, because they are
		// placed in the envelope unchanged, and both travel in one request. If the call fails it
		// returns "Error occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/UploadKYC";

		String resTxt = null;
		SoapObject request = new SoapObject(NAMESPACE, "UploadKYC");

		PropertyInfo member_img = new PropertyInfo();
		PropertyInfo member_sign = new PropertyInfo();
		PropertyInfo mobNo = new PropertyInfo();

		member_img.setName("base64strImg");
		member_img.setValue(mem_img);
		member_img.setType(String.class);

		member_sign.setName("base64strSign");
		member_sign.setValue(mem_sign);
		member_sign.setType(String.class);

		mobNo.setName("MobileNo");
		mobNo.setValue(mob);
		mobNo.setType(String.class);

		request.addProperty(member_img);
		request.addProperty(member_sign);
		request.addProperty(mobNo);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;

			androidHttpTransport.call(SOAP_ACTION, envelope);

			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Upload response code :", resTxt);

		return resTxt;

	}

	/*
	 * getting servcise type id
	 */
	public static String Get_service_id_list(String service) {
		// Sends the chosen service type as TypeId to Recharge_Service and returns the raw XML list
		// of services. If the call fails it returns "Error occured".
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Recharge_Service";
		SoapObject request = new SoapObject(NAMESPACE, "Recharge_Service");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("TypeId");
		celsiusPI.setValue(service);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting associate profile detail
	 */
	public static String Get_UserProfileDetail(String member_id) {
		// Sends member_id as advisorid to UserProfileDetail and returns the raw reply XML, or
		// "Error occured" if the call fails. GetUserProfileDetail calls an operation with the same
		// name, but under a different namespace and SOAP action.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/UserProfileDetail";
		SoapObject request = new SoapObject(NAMESPACE, "UserProfileDetail");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("xml code :", resTxt);
		return resTxt;
	}

	/*
	 * getting personal profile
	 */

	public static String GetSavingAccountDetails(String member_id) {
		// Sends member_id as advisorid to the PersonalProfile operation and returns the raw
		// response XML. The operation's namespace and SOAP action come from a different host than
		// the endpoint URL, and the server picks the handler from them.
		String NAMESPACE = "http://api.softwarevendor.example/";

		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/PersonalProfile";

		SoapObject request = new SoapObject(NAMESPACE, "PersonalProfile");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
			// The cast runs after the dump has been read. If bodyIn is not a SoapObject, for
			// example a parsed SoapFault, it throws ClassCastException, and the catch then
			// replaces the dump with "Error occured".
			SoapObject bodyIn = (SoapObject) envelope.bodyIn;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}

		return resTxt;
	}

	/*
	 * getting user profile detail
	 */
	public static String GetUserProfileDetail(String member_id) {
		// Requests UserProfileDetail using the namespace and action shared with the report calls
		// below, and sends member_id as advisorid. It returns the raw XML, or "Error occured" if
		// the call fails, and logs the result.
		String NAMESPACE = "http://api.softwarevendor.example/";

		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/UserProfileDetail";

		SoapObject request = new SoapObject(NAMESPACE, "UserProfileDetail");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("xml code :", resTxt);
		return resTxt;
	}
	/*
	 * getting advisor credit limit
	 */

	public static String amount_res_new(String Id) {

		// Reads the advisor's credit limit from AdvisorCreditLimit as one primitive value and
		// returns it as text. Any failure returns "", including a reply that is not a primitive.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/AdvisorCreditLimit";
		SoapObject request = new SoapObject(NAMESPACE, "AdvisorCreditLimit");
		String value = "";
		request.addProperty("UserId", Id);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			value = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;

	}

	/*
	 * getting renewal details
	 */
	public static String Get_Renewal_Details(String booking_id, String asso_id) {
		// Sends BookingId and UserId to RenewalEntry and returns the raw XML of the renewal
		// details, or "Error occured" if the call fails. The result is logged in both cases.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/RenewalEntry";
		SoapObject request = new SoapObject(NAMESPACE, "RenewalEntry");
		String resTxt = null;
		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		celsiusPI1.setName("BookingId");
		celsiusPI1.setValue(booking_id);
		celsiusPI1.setType(String.class);
		celsiusPI2.setName("UserId");
		celsiusPI2.setValue(asso_id);
		celsiusPI2.setType(String.class);
		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("renewal code :", resTxt);
		return resTxt;
	}

	/*
	 * get payment debosit list
	 */
	public static String Get_Payment_dep_list(String mode) {
		// The one-argument overload sends only PaymentMode to AccountHeadId_PaymentMode on the
		// main endpoint and returns the raw XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/AccountHeadId_PaymentMode";
		SoapObject request = new SoapObject(NAMESPACE,
				"AccountHeadId_PaymentMode");
		String resTxt = null;
		PropertyInfo celsiusPI1 = new PropertyInfo();
		celsiusPI1.setName("PaymentMode");
		celsiusPI1.setValue(mode);
		celsiusPI1.setType(String.class);

		request.addProperty(celsiusPI1);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("ssssssssssssss code :", resTxt);
		return resTxt;
	}

	/**
	 * Sends asso_id to GetAdvisorBranch and returns the single primitive reply as text. resTxt is
	 * not involved here: value starts as null and the catch leaves it null, so a failed call
	 * returns null.
	 */
	public static String Get_selected_advisor(String asso_id) {
		String NAMESPACE = "http://soap.memberportal.example/";

		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/GetAdvisorBranch";

		String Login_SOAP_ACTION = SOAP_ACTION;
		String Login_METHOD_NAME = "GetAdvisorBranch";
		String value = null;
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);
		// The element is named userId with a lower-case initial. It is sent exactly as written,
		// unlike the UserId used by the other calls.
		request.addProperty("userId", asso_id);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			value = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/*
	 * getting member regi Bank Id list
	 */
	public static String Get_Bank_id_list(String member_id) {
		// Sends an empty advisorid to Member_BankList and returns the raw XML bank list, or "Error
		// occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/Member_BankList";
		SoapObject request = new SoapObject(NAMESPACE, "Member_BankList");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("advisorid");
		celsiusPI.setValue("");
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("boananza code :", resTxt);
		return resTxt;
	}

	/*
	 * getting member self fresh/renewal report
	 */
	public static String Self_Fresh_Report(String member_id, String fromdate,
			String todate) {
		// Requests FreshRenewalReport with AssociateId, FromDate, ToDate and an empty AccountNo,
		// and returns the raw XML, or "Error occured" if the call fails. The namespace here has no
		// trailing slash.
		String NAMESPACE = "http://reports.mutualbank.example";
		String URL = "http://soap.memberportal.example/service.asmx";
		// The action is the namespace plus "/FreshRenewalReport". Because the namespace has no
		// trailing slash, exactly one slash separates the two parts.
		String SOAP_ACTION = NAMESPACE + "/FreshRenewalReport";

		SoapObject request = new SoapObject(NAMESPACE, "FreshRenewalReport");
		String resTxt = null;

		// Logs the three inputs before the request is built. The labels are joined without
		// separators.
		Log.d("fresh report code :", "member id:" + member_id + "from date :"
				+ fromdate + "todate :" + todate);

		PropertyInfo celsiusPI = new PropertyInfo();

		PropertyInfo celsiusPIa = new PropertyInfo();
		PropertyInfo celsiusPIb = new PropertyInfo();
		PropertyInfo celsiusPIc = new PropertyInfo();

		celsiusPIa.setName("FromDate");
		celsiusPIa.setValue(fromdate);
		celsiusPIb.setName("ToDate");
		celsiusPIb.setValue(todate);
		celsiusPI.setName("AssociateId");
		celsiusPI.setValue(member_id);
		celsiusPIc.setName("AccountNo");
		celsiusPIc.setValue("");

		celsiusPI.setType(String.class);
		celsiusPIa.setType(String.class);
		celsiusPIb.setType(String.class);
		celsiusPIc.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPIa);
		request.addProperty(celsiusPIb);
		request.addProperty(celsiusPIc);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("renewal code :", resTxt);
		return resTxt;
	}

	/*
	 * getting Summary Report
	 */

	public static String Get_Summary_Report(String member_id, String todate) {
		// Sends AssociateId and ToDate to DueReport and returns the raw reply XML, or "Error
		// occured" if the call fails. There is no start date, so the service decides the period
		// that ends at ToDate.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/DueReport";
		SoapObject request = new SoapObject(NAMESPACE, "DueReport");
		String resTxt = null;
		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();
		celsiusPI1.setName("AssociateId");
		celsiusPI1.setValue(member_id);
		celsiusPI1.setType(String.class);
		celsiusPI3.setName("ToDate");
		celsiusPI3.setValue(todate);
		celsiusPI3.setType(String.class);
		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI3);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			// this is the actual part that will call the webservice
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("summary code :", resTxt);
		return resTxt;
	}

	// saving reports
	public static String Get_saving_Report(String member_id, String fromdate,
			String todate) {
		// Requests SavingAccountReport with AssociateId, FromDate and ToDate and returns the raw
		// XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/SavingAccountReport";

		SoapObject request = new SoapObject(NAMESPACE, "SavingAccountReport");
		String resTxt = null;

		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();
		PropertyInfo celsiusPI4 = new PropertyInfo();

		celsiusPI1.setName("AssociateId");
		celsiusPI1.setValue(member_id);
		celsiusPI1.setType(String.class);

		celsiusPI2.setName("FromDate");
		celsiusPI2.setValue(fromdate);
		celsiusPI2.setType(String.class);

		celsiusPI3.setName("ToDate");
		celsiusPI3.setValue(todate);
		celsiusPI3.setType(String.class);

		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		request.addProperty(celsiusPI3);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("summary code :", resTxt);
		return resTxt;
	}

	// saving account transaction submit

	public static String Submit_final(String B_Id, String user_id,
			String D_Amount, String Penalty, String Payment_mode,
			String payment_debosit, String Transac_id, String bank_id,
			String bank_branch, String Cheque_num, String Cheque_date) {
		// Posts a saving-account transaction to SavingAccountTransaction with the same eleven
		// elements, in the same order, as Submit_final_renewal. Unlike that method, a failure here
		// sets value to "Error occured" instead of leaving it empty.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/SavingAccountTransaction";

		String value = null;
		SoapObject request = new SoapObject(NAMESPACE,
				"SavingAccountTransaction");

		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();
		PropertyInfo celsiusPI4 = new PropertyInfo();
		PropertyInfo celsiusPI5 = new PropertyInfo();
		PropertyInfo celsiusPI6 = new PropertyInfo();
		PropertyInfo celsiusPI7 = new PropertyInfo();
		PropertyInfo celsiusPI8 = new PropertyInfo();
		PropertyInfo celsiusPI9 = new PropertyInfo();
		PropertyInfo celsiusPI10 = new PropertyInfo();
		PropertyInfo celsiusPI11 = new PropertyInfo();

		celsiusPI1.setName("BookingId");
		celsiusPI1.setValue(B_Id);
		celsiusPI1.setType(String.class);

		celsiusPI2.setName("UserId");
		celsiusPI2.setValue(user_id);
		celsiusPI2.setType(String.class);

		celsiusPI3.setName("PaidAmount");
		celsiusPI3.setValue(D_Amount);
		celsiusPI3.setType(String.class);

		celsiusPI4.setName("Penality");
		celsiusPI4.setValue(Penalty);
		celsiusPI4.setType(String.class);

		celsiusPI5.setName("PaymentMode");
		celsiusPI5.setValue(Payment_mode);
		celsiusPI5.setType(String.class);

		celsiusPI6.setName("AccountHeadId");
		celsiusPI6.setValue(payment_debosit);
		celsiusPI6.setType(String.class);

		celsiusPI7.setName("TransactionId");
		celsiusPI7.setValue(Transac_id);
		celsiusPI7.setType(String.class);

		celsiusPI8.setName("BankId");
		celsiusPI8.setValue(bank_id);
		celsiusPI8.setType(String.class);

		celsiusPI9.setName("BankBranch");
		celsiusPI9.setValue(bank_branch);
		celsiusPI9.setType(String.class);

		celsiusPI10.setName("ChequeNo");
		celsiusPI10.setValue(Cheque_num);
		celsiusPI10.setType(String.class);

		celsiusPI11.setName("ChequeDate");
		celsiusPI11.setValue(Cheque_date);
		celsiusPI11.setType(String.class);

		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		request.addProperty(celsiusPI3);
		request.addProperty(celsiusPI4);
		request.addProperty(celsiusPI5);
		request.addProperty(celsiusPI6);
		request.addProperty(celsiusPI7);
		request.addProperty(celsiusPI8);
		request.addProperty(celsiusPI9);
		request.addProperty(celsiusPI10);
		request.addProperty(celsiusPI11);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);

			value = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			value = "Error occured";
		}
		Log.d("Responseeeeee code :", value);

		return value;

	}

	/*
	 * getting comm report
	 */

	public static String Get_Commision_Report(String member_id, String closing_date) {

		// Sends AssociateId and ClosingDate to ComissionReport and returns the raw XML, or "Error
		// occured" if the call fails. The closing date is usually picked from the list that
		// Get_type_id_list returns.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/ComissionReport";
		SoapObject request = new SoapObject(NAMESPACE, "ComissionReport");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPI1 = new PropertyInfo();
		celsiusPI1.setName("ClosingDate");
		celsiusPI1.setValue(closing_date);
		celsiusPI.setName("AssociateId");
		celsiusPI.setValue(member_id);

		celsiusPI.setType(String.class);
		celsiusPI1.setType(String.class);

		// AssociateId is added first even though its name is set after ClosingDate, because the
		// order of addProperty calls is what decides the element order.
		request.addProperty(celsiusPI);
		request.addProperty(celsiusPI1);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("commision code :", resTxt);
		return resTxt;
	}

	/*
	 * getting plan Summary Report
	 */

	public static String Get_Plan_Summary_Report(String member_id) {
		// Sends AssociateId to PlanSummary and returns the raw reply XML, or "Error occured" if
		// the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/PlanSummary";
		SoapObject request = new SoapObject(NAMESPACE, "PlanSummary");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		celsiusPI.setName("AssociateId");
		celsiusPI.setValue(member_id);
		celsiusPI.setType(String.class);
		request.addProperty(celsiusPI);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("commision code :", resTxt);
		return resTxt;
	}

	/*
	 * getting promotion report
	 */

	public static String Get_Promotion_Target(String member_id,
			String fromdate, String todate) {
		// Requests PromotionReport for the associate over the given date range and returns the raw
		// XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/PromotionReport";

		SoapObject request = new SoapObject(NAMESPACE, "PromotionReport");
		String resTxt = null;

		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();

		celsiusPI1.setName("AssociateId");
		celsiusPI1.setValue(member_id);
		celsiusPI1.setType(String.class);

		celsiusPI2.setName("FromDate");
		celsiusPI2.setValue(fromdate);
		celsiusPI2.setType(String.class);

		celsiusPI3.setName("ToDate");
		celsiusPI3.setValue(todate);
		celsiusPI3.setType(String.class);

		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		request.addProperty(celsiusPI3);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("summary code :", resTxt);
		return resTxt;
	}

	/*
	 * getting Business Report
	 */

	public static String Get_Bussiness_Report(String member_id,
			String fromdate, String todate, String sth) {
		// Writes the spinner text to standard output before the request is built. It then sends
		// AssociateId, FromDate, ToDate and STH to BussinessReport and returns the raw XML, or
		// "Error occured" if the call fails.
		System.out.println("INSIDE LOGIN SPINNER TEXT IS:" + sth);
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/BussinessReport";
		SoapObject request = new SoapObject(NAMESPACE, "BussinessReport");
		String resTxt = null;
		PropertyInfo celsiusPI1 = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();
		PropertyInfo celsiusPI3 = new PropertyInfo();
		PropertyInfo celsiusPI4 = new PropertyInfo();

		celsiusPI1.setName("AssociateId");
		celsiusPI1.setValue(member_id);
		celsiusPI1.setType(String.class);
		celsiusPI2.setName("FromDate");
		celsiusPI2.setValue(fromdate);
		celsiusPI2.setType(String.class);
		celsiusPI3.setName("ToDate");
		celsiusPI3.setValue(todate);
		celsiusPI3.setType(String.class);

		// The sth argument is sent unchanged as the fourth element, STH.
		celsiusPI4.setName("STH");
		celsiusPI4.setValue(sth);
		celsiusPI4.setType(String.class);

		request.addProperty(celsiusPI1);
		request.addProperty(celsiusPI2);
		request.addProperty(celsiusPI3);
		request.addProperty(celsiusPI4);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Bussiness code :", resTxt);
		return resTxt;
	}

	/*
	 * getting member incentive report
	 */

	public static String Get_Incentive_Report(String member_id,
			String fromdate, String todate) {
		// Sends AssociateId, FromDate and ToDate as a BussinessReport request, but with a
		// namespace that differs from the host in its SOAP action. No STH element is added. It
		// returns the raw XML, or "Error occured" if the call fails, and the result is not logged.
		String NAMESPACE = "http://app.creditsociety.example";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/BussinessReport";
		SoapObject request = new SoapObject(NAMESPACE, "BussinessReport");
		String resTxt = null;
		Log.d("sel eport code :", "member id:" + member_id + "from date :"
				+ fromdate + "todate :" + todate);
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPIa = new PropertyInfo();
		PropertyInfo celsiusPIb = new PropertyInfo();
		celsiusPIa.setName("FromDate");
		celsiusPIa.setValue(fromdate);
		celsiusPIb.setName("ToDate");
		celsiusPIb.setValue(todate);
		celsiusPI.setName("AssociateId");
		celsiusPI.setValue(member_id);

		celsiusPI.setType(String.class);
		celsiusPIa.setType(String.class);
		celsiusPIb.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPIa);
		request.addProperty(celsiusPIb);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		return resTxt;

	}

	/*
	 * getting team business report
	 */

	public static String Get_TeamBusinessReport(String member_id,
			String downline_id_temp) {
		// Sends advisorid and downlineid to TeamBusinessReport and returns the raw reply XML, or
		// "Error occured" if the call fails.
		String NAMESPACE = "http://api.softwarevendor.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/TeamBusinessReport";
		SoapObject request = new SoapObject(NAMESPACE, "TeamBusinessReport");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPI2 = new PropertyInfo();

		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);

		celsiusPI2.setName("downlineid");
		celsiusPI2.setValue(downline_id_temp);

		celsiusPI.setType(String.class);
		celsiusPI2.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPI2);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// getting the response

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Team BusinessReport:", resTxt);
		return resTxt;

	}

	/*
	 * getting comm ledg report
	 */

	public static String GetCommisionLedger(String member_id,
			String fromdate, String todate) {
		// Requests AdvisorCommisionLedger for the advisor over FromDate to ToDate and returns the
		// raw XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://api.softwarevendor.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/AdvisorCommisionLedger";
		SoapObject request = new SoapObject(NAMESPACE, "AdvisorCommisionLedger");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPIa = new PropertyInfo();
		PropertyInfo celsiusPIb = new PropertyInfo();

		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);

		celsiusPIa.setName("FromDate");
		celsiusPIa.setValue(fromdate);

		celsiusPIb.setName("ToDate");
		celsiusPIb.setValue(todate);

		celsiusPI.setType(String.class);
		celsiusPIa.setType(String.class);
		celsiusPIb.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPIa);
		request.addProperty(celsiusPIb);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("commission code :", resTxt);
		return resTxt;

	}

	/*
	 * getting team list
	 */

	public static String GetTeam(String member_id) {

		// Sends advisorid to ViewTeam and returns the raw XML team list, or "Error occured" if the
		// call fails.
		String NAMESPACE = "http://soap.memberportal.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://soap.memberportal.example/ViewTeam";
		SoapObject request = new SoapObject(NAMESPACE, "ViewTeam");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();

		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);

		celsiusPI.setType(String.class);

		request.addProperty(celsiusPI);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("Team code :", resTxt);
		return resTxt;

	}

	/*
	 * change password
	 */

	public static String ChangePassword(String user_id, String old_password,
			String new_password) {

		// Sends UserId, the current Password and NewPassword to ChangePassword and returns the
		// service's single primitive reply as text. Any failure returns "Error occured", including
		// a reply that is not a primitive.
		String Login_SOAP_ACTION = "http://soap.memberportal.example/ChangePassword";
		String Login_METHOD_NAME = "ChangePassword";
		String value = "";
		// With no local declared, this uses the class-level namespace, and the HttpTransportSE
		// below likewise uses the class-level URL.
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);

		request.addProperty("UserId", user_id);
		request.addProperty("Password", old_password);
		request.addProperty("NewPassword", new_password);
		Log.d("user_id :", user_id);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			value = response.toString();
			Log.d("value response :", value);
		} catch (Exception e) {
			e.printStackTrace();
			value = "Error occured";
		}

		return value;
	}

	/*
	 * getting self business report
	 */
	public static String Get_SelfBusinessReport(String member_id,
			String fromdate, String todate) {
		// Requests SelfBusinessReport with advisorid, FromDate and ToDate and returns the raw XML,
		// or "Error occured" if the call fails.
		String NAMESPACE = "http://api.softwarevendor.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/SelfBusinessReport";
		SoapObject request = new SoapObject(NAMESPACE, "SelfBusinessReport");
		String resTxt = null;
		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPIa = new PropertyInfo();
		PropertyInfo celsiusPIb = new PropertyInfo();

		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);

		celsiusPIa.setName("FromDate");
		celsiusPIa.setValue(fromdate);

		celsiusPIb.setName("ToDate");
		celsiusPIb.setValue(todate);

		celsiusPI.setType(String.class);
		celsiusPIa.setType(String.class);
		celsiusPIb.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPIa);
		request.addProperty(celsiusPIb);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("due code :", resTxt);
		return resTxt;

	}

	/*
	 * getting due installment details
	 */
	public static String Get_Due_Details(String member_id, String fromdate,
			String todate) {
		// Requests DueInstallmentDetail with advisorid, FromDate and ToDate and returns the raw
		// XML, or "Error occured" if the call fails.
		String NAMESPACE = "http://api.softwarevendor.example/";
		String URL = "http://soap.memberportal.example/service.asmx";
		String SOAP_ACTION = "http://api.softwarevendor.example/DueInstallmentDetail";

		SoapObject request = new SoapObject(NAMESPACE, "DueInstallmentDetail");
		String resTxt = null;

		PropertyInfo celsiusPI = new PropertyInfo();
		PropertyInfo celsiusPIa = new PropertyInfo();
		PropertyInfo celsiusPIb = new PropertyInfo();

		celsiusPI.setName("advisorid");
		celsiusPI.setValue(member_id);
		celsiusPIa.setName("FromDate");
		celsiusPIa.setValue(fromdate);
		celsiusPIb.setName("ToDate");
		celsiusPIb.setValue(todate);

		celsiusPI.setType(String.class);
		celsiusPIa.setType(String.class);
		celsiusPIb.setType(String.class);

		request.addProperty(celsiusPI);
		request.addProperty(celsiusPIa);
		request.addProperty(celsiusPIb);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			resTxt = androidHttpTransport.responseDump;
		} catch (Exception e) {
			e.printStackTrace();
			resTxt = "Error occured";
		}
		Log.d("due code :", resTxt);
		return resTxt;
	}

	/**
	 * Sends BranchCode to fillBranchAddress and returns the single primitive reply as text, or ""
	 * if anything fails. The namespace and endpoint are the class fields, while the SOAP action is
	 * a separate path.
	 */
	public static String getBranchAddress(String code) {
		String SOAP_ACTION = "http://api.softwarevendor.example/service1.asmx/fillBranchAddress";
		String Login_SOAP_ACTION = SOAP_ACTION;
		String Login_METHOD_NAME = "fillBranchAddress";
		String value = "";
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);

		request.addProperty("BranchCode", code);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			value = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;

	}

	/**
	 * Generic caller that posts to the operation called Method and returns its single primitive
	 * reply as text. Key and value are parallel arrays. For example, Method "GetList" with Key
	 * {"A","B"} and value {"1","2"} sends A=1 and then B=2, and both the endpoint URL and the SOAP
	 * action end in "GetList".
	 */
	public static String postMethod(String Method, String[] Key, String[] value) {

		// The operation name is appended to the base path, so each Method value reaches its own
		// endpoint URL.
		String URL = "http://api.softwarevendor.example/service1.asmx/" + Method;

		String Login_SOAP_ACTION = "http://api.softwarevendor.example/service1.asmx/" + Method;
		String Login_METHOD_NAME = Method;
		String valuee = "";
		SoapObject request = new SoapObject(NAMESPACE, Login_METHOD_NAME);
		// The loop runs before the try block. If value is shorter than Key, the
		// ArrayIndexOutOfBoundsException reaches the caller, and a null Key or value gives a
		// NullPointerException there too.
		for (int i = 0; i < Key.length; i++) {
			request.addProperty(Key[i], value[i]);
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		try {

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			// this is the actual part that will call the webservice
			androidHttpTransport.call(Login_SOAP_ACTION, envelope);

			// Get the SoapResult from the envelope body.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

			valuee = response.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Stays "" after any caught failure, including a reply that is not a primitive.
		return valuee;

	}

	// What is kept of a password on the device: a SHA-256 hash salted with the user id, not the text.
	public static String passwordHash(String Id, String Password) {
		// Hashes the text Id + ":" + Password as UTF-8 bytes and returns the digest
		// Base64-encoded. For example, Id "7" with Password "abc" hashes the seven bytes of
		// "7:abc". The same pair always gives the same string, so stored and freshly computed
		// values can be compared directly.
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// SHA-256 produces 32 bytes, which Base64 turns into 44 characters ending in one "=".
			// NO_WRAP keeps the result on one line with no trailing newline.
			return Base64.encodeToString(digest.digest((Id + ":" + Password).getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			// Returns "" if SHA-256 or UTF-8 is unavailable, so callers must not treat an empty
			// hash as a match.
			return "";
		}
	}

	/**
	 * Reports whether the device has an active network that is connected. It says nothing about
	 * whether the SOAP host can be reached. Reading connectivity needs the ACCESS_NETWORK_STATE
	 * permission.
	 */
	public static boolean isNetworkAvailable(Context cont) {
		ConnectivityManager cm = (ConnectivityManager) cont
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo returns null when there is no default network, for example in
		// airplane mode.
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

		// The null check must come first: with no network, calling isConnected on the null object
		// would throw.
		if (activeNetwork != null && activeNetwork.isConnected())
			return true;
		else
			return false;
	}

}
