/*
 * Shared pair of purchase buttons, _mBtnGou and _mBtnGb, that show() attaches to a given window
 * while choosing the pay id from which window it is and, for StarAwardLiBao, its mType. Touches
 * count only while a window is attached. _mBtnGou always buys. _mBtnGb buys once when PayMrg's
 * isSepTime is set and isBuySepPay is not, records and saves that, then hides the window;
 * otherwise it only hides the window. buy() sets isBuying and routes to StarAwardLiBao.isFuFei or
 * phoneGame.buyItem.
 */
package com.Velnenor.phoneGame.UI.pay;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.pay.wnd.HongBaoWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.StarAwardLiBao;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.plugins.UI.UISprite;
import com.Velnenor.plugins.display.Button_m;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;

public class PayTwoBtn {
	
	private static PayTwoBtn _mInstance;
	/**
	 * 屏蔽购买按钮所发购买请求
	 */
	public static boolean isBuying=false;
	public static PayTwoBtn getInstance() {
		if (_mInstance == null)
			_mInstance = new PayTwoBtn();
		return _mInstance;
	}
	private UISprite _mWnd;
	/**
	 * Keeps its previous value when show() matches no case, for example a StarAwardLiBao whose
	 * mType is neither 4 nor 5.
	 */
	public int _mPayId=0;
	private IEventCallBack<TouchEvent> onTouch= new IEventCallBack<TouchEvent>() {
		@Override
		public void onEventCallBack(TouchEvent e) {
			if(_mWnd!=null && _mWnd.getParent()!=null){
				if(e.getListenerTarget()==_mBtnGou){
					buy();						
				}else if(e.getListenerTarget()==_mBtnGb){
					if(PayMrg.getInstance().isSepTime && !PayMrg.getInstance().isBuySepPay){
						buy();
						PayMrg.getInstance().isBuySepPay=true;
						GameValue.getInstance().savePreferencesData();
						_mWnd.hide();
					}else{
						_mWnd.hide();
					}
				}
			}
		}
	};
	private Button_m _mBtnGou;
	private Button_m _mBtnGb;
	private PayTwoBtn(){
		_mBtnGou=new Button_m("global/bt_gou.png");
		_mBtnGb=new Button_m("global/bt_gb.png");
		_mBtnGou.addEventListener("TouchDown", onTouch);
		_mBtnGb.addEventListener("TouchDown", onTouch);
	}
	public void show(UISprite wnd){
		wnd.addActor(_mBtnGou);
		wnd.addActor(_mBtnGb);
		_mWnd=wnd;
		if(wnd==HongBaoWnd.getInstance()){
			_mBtnGou.setPosition(15, 650);
			_mBtnGb.setPosition(402, 650);
			_mPayId=2018;
		}else if(wnd==StarAwardLiBao.getInstance()){
			if(StarAwardLiBao.getInstance().mType==4){
				_mBtnGou.setPosition(0, 380);
				_mBtnGb.setPosition(355, 380);
				_mPayId=2015;
			}
			if(StarAwardLiBao.getInstance().mType==5){
				_mBtnGou.setPosition(0, 380);
				_mBtnGb.setPosition(355, 380);
				_mPayId=2016;
			}
		}
		
		// Each show() clears the flag so the newly shown window can send a request again.
		isBuying=false;
	}
	
	public void hide(){
		_mBtnGou.remove();
		_mBtnGb.remove();
		_mWnd=null;
	}
	
	private void buy(){
		isBuying=true;
		if(_mWnd==StarAwardLiBao.getInstance()){
			StarAwardLiBao.getInstance().isFuFei();
		}else{
			phoneGame.getInstance().buyItem(_mPayId);
		}
	}

}
