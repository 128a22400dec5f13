package phone.sdk;

import java.util.ArrayList;
import java.util.List;

/** Test code only: the billing stand-in set to answer paid or unpaid, keeping the packs asked for. */
public class TestPhoneSDK extends PhoneSDK {
	public boolean paid = false;
	public List<Integer> payIds = new ArrayList<Integer>();
	
	public static TestPhoneSDK install(){
		TestPhoneSDK sdk = new TestPhoneSDK();
		mInstance = sdk;
		return sdk;
	}
	
	public int moreGames = 0;
	
	@Override
	public void moreGame(){
		moreGames++;
	}
	
	@Override
	public int pay(int payId){
		payIds.add(payId);
		return paid ? PAY_SUCCESS : super.pay(payId);
	}
}
