/*
 * STAND-IN for the phone platform's SDK (billing, sign-in, device id, more-games). The real SDK
 * is the platform's and is not part of this program. This stand-in bills nothing: every purchase
 * answers unpaid.
 */
package phone.sdk;

public class PhoneSDK {
	/** Pay results: 0 paid, 1 not paid. */
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	protected static PhoneSDK mInstance;
	public static PhoneSDK getInstance(){
		if(mInstance == null)
			mInstance = new PhoneSDK();
		return mInstance;
	}
	
	/** A desktop has no phone id: empty, and the game uses its own fallback. */
	public String getDeviceId(){
		return System.getProperty("phone.deviceId", "");
	}
	
	/** Sign-in: the desktop player counts as signed in. */
	public boolean login(){
		return true;
	}
	
	public void moreGame(){
		System.out.println("PhoneSDK stand-in: more games is not available here");
	}
	
	public int pay(int payId){
		System.out.println("PhoneSDK stand-in: pay " + payId + " answered unpaid");
		return PAY_FAILED;
	}
}
