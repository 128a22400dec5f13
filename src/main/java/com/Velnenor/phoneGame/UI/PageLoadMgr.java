/*
 * Loads a numbered page's assets a little at a time. load(page) fills four queues with image,
 * movie clip, sound and music names and gives ProgressBarWnd the total. Each update(tick) call
 * then loads one queued item and advances the bar. When every queue is empty, the page is recorded
 * in _mLoadedMap and PagLadingWnd is told the load finished, and a page already recorded skips
 * straight to that finish on its next update. load must come first, because update does nothing
 * while isLoding is false.
 */
package com.Velnenor.phoneGame.UI;

import com.Velnenor.phoneGame.data.GuanDataMgr;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.scene.GameWorldScene;
import com.Velnenor.plugins.display.MovieClipManager;
import com.Velnenor.plugins.module.AsynTask;
import com.Velnenor.plugins.module.ModuleMag;
import com.Velnenor.plugins.resource.ResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PageLoadMgr {
	private static PageLoadMgr _mInstance;
	public static PageLoadMgr getInstance(){
		if(_mInstance == null){
			_mInstance = new PageLoadMgr();
		}
		return _mInstance;
	}
	
	
	/**
	 * Set by load and cleared when the page finishes; it gates every update call.
	 */
	private boolean isLoding = false;
	private int page = 1;
	/** 资源管理 */
	private AsynTask _mTask = new AsynTask(null) {
		@Override
		public void handle() {
			_mLoadMcArr.add("boss_attack_104");
			_mLoadMcArr.add("boss_attack2_104");
			_mLoadMcArr.add("boss_bron_104");
			_mLoadMcArr.add("boss_bruise_4");
			_mLoadMcArr.add("boss_bruise_104");
			_mLoadMcArr.add("boss_die_4");
			_mLoadMcArr.add("boss_die_104");
			_mLoadMcArr.add("boss_idle_4");
			_mLoadMcArr.add("boss_idle_104");
			_mLoadMcArr.add("boss_skillReady_104");
			Map<String, Integer> roleMap = RoleDataMgr.getInstance().getRoleSave();
			// Each saved role entry with a nonzero id and a level of at least 1 from getroleLVMap
			// adds four clips. For id 3 these are hero_idle_3, hero_attack_3, hero_ready_3 and
			// hero_skill_3. Entries whose value is 0 are skipped before the level lookup.
			for (String key : roleMap.keySet()) {
				if (roleMap.get(key) != 0) {
					int id = roleMap.get(key);
					if (RoleDataMgr.getInstance().getroleLVMap(id) >= 1) {
						_mLoadMcArr.add("hero_idle_" + id);
						_mLoadMcArr.add("hero_attack_" + id);
						_mLoadMcArr.add("hero_ready_" + id);
						_mLoadMcArr.add("hero_skill_" + id);
					}
				}
				
			}
			_mLoadMcArr.add("McStar1");
			_mLoadMcArr.add("McStar2");
			_mLoadMcArr.add("McStar3");
			
			_mLoadMcArr.add("GuideMC1");
			_mLoadMcArr.add("GuideMC2");
			_mLoadMcArr.add("GuideMC8");
			_mLoadMcArr.add("GuideMC10");
		}

		@Override
		public void callBack() {
			
		}
	};
	
	private ArrayList<String> _mLoadImgArr = new ArrayList<String>();
	private ArrayList<String> _mLoadMcArr = new ArrayList<String>();
	private ArrayList<String> _mLoadSoundArr = new ArrayList<String>();
	private ArrayList<String> _mLoadMusicArr = new ArrayList<String>();
	/**
	 * Holds the pages whose queues have fully drained, keyed by page number; the value is always 1
	 * and only the key's presence is checked.
	 */
	private HashMap<Integer, Integer> _mLoadedMap = new HashMap<Integer, Integer>();
	
	
	PageLoadMgr(){
	}
	
	public void load(int page){
		
		// Clearing first drops anything left from an earlier page, so a new load replaces the
		// queues rather than adding to them.
		this._mLoadImgArr.clear();
		this._mLoadMcArr.clear();
		this._mLoadSoundArr.clear();
		this._mLoadMusicArr.clear();
		this.page = page;
		this.isLoding = true;
		
		this.getLoadRes(page);
		
		// Total item count for the progress bar. For page 1 it is 1 image + 3 clips + 10 sounds +
		// 0 music = 14.
		ProgressBarWnd.getInstance().all = _mLoadImgArr.size() + _mLoadMcArr.size() + this._mLoadSoundArr.size() + this._mLoadMusicArr.size();
	}
	
	public void update(int tick){
		if(isLoding == false){
			return;
		}
		
		// A page finished earlier is not reloaded. The queues that load just filled are ignored,
		// and the finish is reported on the first tick together with ProgressBarWnd.queLoding.
		if(this._mLoadedMap.containsKey(this.page)){
			this.loaded();
			this.isLoding = false;
			ProgressBarWnd.getInstance().queLoding();
		}else if( _mLoadImgArr.size() > 0 ){
			ResourceManager.getInstance().getTexture(_mLoadImgArr.remove(_mLoadImgArr.size() - 1));
			ProgressBarWnd.getInstance().Action();
		}else if( _mLoadMcArr.size() > 0 ){
			MovieClipManager.getInstance().getMCXmlData(_mLoadMcArr.remove(_mLoadMcArr.size() - 1));
			ProgressBarWnd.getInstance().Action();
		}else if( this._mLoadSoundArr.size() > 0 ){
			ResourceManager.getAudioM().getSoundFromAssets(_mLoadSoundArr.remove(_mLoadSoundArr.size() - 1));
			ProgressBarWnd.getInstance().Action();
		}else if( this._mLoadMusicArr.size() > 0 ){
			ResourceManager.getAudioM().getMusicFromAssets(_mLoadMusicArr.remove(_mLoadMusicArr.size() - 1));
			ProgressBarWnd.getInstance().Action();
		}else{
			// This branch runs only when all four queues are empty. Marking the page here is what
			// sends a later load of the same page down the cached path above.
			this._mLoadedMap.put(this.page, 1);
			this.isLoding = false;
			this.loaded();
		}
	}
	
	private void loaded(){
		PagLadingWnd.getInstance().finishLoad();
	}
	
	
	private void getLoadRes(int page){
		// Only pages 7, 1 and 2 queue anything. Any other number leaves all four queues empty, so
		// the total is 0 and the next update finishes the page at once.
		if (page == 7) {
			// Both background image names come from GuanDataMgr's mCurrGuanId as it stands when
			// load is called.
			this._mLoadImgArr.add("images/" + GameWorldScene.getPPBGImg(GuanDataMgr.getInstance().mCurrGuanId));
			this._mLoadImgArr.add("images/" + GameWorldScene.getBossBGImg(GuanDataMgr.getInstance().mCurrGuanId));
			
			ModuleMag.getInstance().addAsynTask(_mTask);
			this._mLoadSoundArr.add("audio/replace.mp3");
			this._mLoadSoundArr.add("audio/PAOTAI_Ready.mp3");
			this._mLoadSoundArr.add("audio/shoot.mp3");
			this._mLoadSoundArr.add("audio/pp_die1.mp3");
			this._mLoadSoundArr.add("audio/pp_die2.mp3");
			this._mLoadSoundArr.add("audio/pp_collect.mp3");
			this._mLoadSoundArr.add("audio/pp_hitwall.mp3");
			this._mLoadSoundArr.add("audio/pp_hitMG1.mp3");
			this._mLoadSoundArr.add("audio/pp_hitMG2.mp3");
			this._mLoadSoundArr.add("audio/pp_hitMG3.mp3");
			this._mLoadSoundArr.add("audio/pp_hitMG4.mp3");
			this._mLoadSoundArr.add("audio/pp_ran.mp3");
			this._mLoadSoundArr.add("audio/pp_xiao.mp3");
			this._mLoadSoundArr.add("audio/pp_ranJinbi.mp3");
			this._mLoadSoundArr.add("audio/pp_dian.mp3");
			this._mLoadSoundArr.add("audio/pp_bing.mp3");
			this._mLoadSoundArr.add("audio/pp_bingpou.mp3");
			this._mLoadSoundArr.add("audio/pp_cclpou.mp3");
			this._mLoadSoundArr.add("audio/pp_shihua.mp3");
			this._mLoadSoundArr.add("audio/addBT.mp3");
			this._mLoadSoundArr.add("audio/pp_bomb.mp3");
			this._mLoadSoundArr.add("audio/boss_chuc.mp3");
			this._mLoadSoundArr.add("audio/boss_gj.mp3");
			this._mLoadSoundArr.add("audio/boss_gj2.mp3");
			this._mLoadSoundArr.add("audio/boos_sj1.mp3");
			this._mLoadSoundArr.add("audio/boos_sj2.mp3");
			this._mLoadSoundArr.add("audio/boos_sj3.mp3");
			this._mLoadSoundArr.add("audio/boss_tomb.mp3");
			this._mLoadSoundArr.add("audio/boss_die.mp3");
			this._mLoadSoundArr.add("audio/boss_skillReady.mp3");
			this._mLoadSoundArr.add("audio/hero_gj.mp3");
			this._mLoadSoundArr.add("audio/skill_take.mp3");
			this._mLoadSoundArr.add("audio/skill_throw.mp3");
			this._mLoadSoundArr.add("audio/skill_use.mp3");
			this._mLoadSoundArr.add("audio/fire_shoot.mp3");
			this._mLoadSoundArr.add("audio/fire_use.mp3");
			this._mLoadSoundArr.add("audio/bullet_shoot.mp3");
			this._mLoadSoundArr.add("audio/bullet_use.mp3");
			this._mLoadSoundArr.add("audio/addBT_use.mp3");
			this._mLoadSoundArr.add("audio/good.mp3");
			this._mLoadSoundArr.add("audio/great.mp3");
			this._mLoadSoundArr.add("audio/perfect.mp3");
			this._mLoadSoundArr.add("audio/flower_arrive.mp3");
			this._mLoadSoundArr.add("audio/flower_drop.mp3");
			this._mLoadSoundArr.add("audio/flower_fly.mp3");
			this._mLoadSoundArr.add("audio/succeed2.mp3");
			this._mLoadSoundArr.add("audio/succeed.mp3");
			this._mLoadSoundArr.add("audio/mb_finish.mp3");
			this._mLoadSoundArr.add("audio/score_star.mp3");
			this._mLoadSoundArr.add("audio/combo.mp3");
			this._mLoadSoundArr.add("audio/star1.mp3");
			this._mLoadSoundArr.add("audio/star2.mp3");
			this._mLoadSoundArr.add("audio/star3.mp3");
			this._mLoadSoundArr.add("audio/jifen.mp3");
			this._mLoadSoundArr.add("audio/Success.mp3");
			this._mLoadSoundArr.add("audio/Fail.mp3");
			this._mLoadSoundArr.add("audio/Revive.mp3");
			this._mLoadSoundArr.add("audio/oh.mp3");
			
			this._mLoadMusicArr.add("audio/dangeline.mp3");
		} else if (page == 1) {
			this._mLoadImgArr.add("images/wnd/dt_5.jpg");
			this._mLoadMcArr.add("leadMc");
			this._mLoadMcArr.add("GuideMC4");
			this._mLoadMcArr.add("GuideMC9");
			this._mLoadSoundArr.add("audio/clickBtnScene.mp3");//点击按钮
			this._mLoadSoundArr.add("audio/star1.mp3");//获得碎片
			this._mLoadSoundArr.add("audio/box_get.mp3");//进入宝箱
			this._mLoadSoundArr.add("audio/Enter_BOX.mp3");//宝箱出现
			this._mLoadSoundArr.add("audio/Receive_Click.mp3");//宝箱开的声音
			this._mLoadSoundArr.add("audio/Receive_JINBI.mp3");//金币
			this._mLoadSoundArr.add("audio/Receive_ZUANSHI.mp3");//钻石
			this._mLoadSoundArr.add("audio/Receive_TILI.mp3");//体力
			this._mLoadSoundArr.add("audio/Begin_ChangeRole.mp3");//选择角色飞入
			this._mLoadSoundArr.add("audio/Begin_FlyTILI.mp3");//体力飞入
		} else if (page == 2) {
			this._mLoadSoundArr.add("audio/Role_GoUp.mp3");//角色提升
			// The ten iterations add hero_idle_1 through hero_idle_10 and add GuideMC5 on every
			// pass. That gives 20 clip entries plus one sound, 21 items in all.
			for (int i = 1; i <= 10; i++) {
				this._mLoadMcArr.add("hero_idle_" + i);
				this._mLoadMcArr.add("GuideMC5");
			}
		}
	}
}
