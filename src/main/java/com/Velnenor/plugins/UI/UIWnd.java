/*
 * Builds a window's children from its XML layout in the constructor. show adds the optional dim
 * mask and the window to the parent layer, places the window, runs the opening animation and calls
 * onShow for subclasses; hide removes both. Subclasses find children by their layout name.
 */
package com.Velnenor.plugins.UI;

import com.Velnenor.plugins.display.DisplayObjectContainer;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.Velnenor.plugins.resource.ResourceManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * A window built from its layout file, layout/NAME.xml: one child a line with its name, image and
 * position. The window is as large as its children. A child named btnClose hides the window.
 */
public class UIWnd extends UISprite {
	private Group _mParent;
	private UIShowType _mShowType;
	private UILayFixType _mFixType;
	private Image _mMask;
	
	public UIWnd(Group parent, String layout){
		this(parent, layout, UIShowType.NONE, UILayFixType.Center, false);
	}
	
	public UIWnd(Group parent, String layout, UIShowType showType, UILayFixType fixType, boolean mask){
		_mParent = parent;
		_mShowType = showType;
		_mFixType = fixType;
		setName(layout);
		float width = 0, height = 0;
		// The size is the farthest right and top edge over all children, measured from the origin:
		// children ending at x 300 and 420 give width 420, and an empty layout gives size 0.
		for(Element child : new XmlReader().parse(Gdx.files.internal("layout/" + layout + ".xml")).getChildrenByName("child")){
			Sprite_m sp = new Sprite_m(child.getAttribute("img"));
			sp.setName(child.getAttribute("name", null));
			sp.setPosition(child.getFloatAttribute("x", 0), child.getFloatAttribute("y", 0));
			addActor(sp);
			width = Math.max(width, sp.getRight());
			height = Math.max(height, sp.getTop());
		}
		setSize(width, height);
		// The mask is 50% black over the whole layer; show adds it just before the window, so it
		// lies under the window and catches touches meant for what lies below.
		if(mask){
			_mMask = new Image(ResourceManager.getInstance().getTexture("images/global/mask.png"));
			_mMask.setSize(UIManager.UILayWidth, UIManager.UILayHeight);
			_mMask.setColor(0, 0, 0, 0.5f);
		}
		if(getChildByName("btnClose") != null){
			getChildByName("btnClose").addEventListener("TouchDown", new IEventCallBack<TouchEvent>() {
				@Override
				public void onEventCallBack(TouchEvent e) {
					hide();
				}
			});
		}
	}
	
	public DisplayObjectContainer getChildByName(String name){
		return (DisplayObjectContainer)findActor(name);
	}
	
	public void setMaskAlpha(float alpha){
		_mMask.getColor().a = alpha;
	}
	
	@Override
	public void show(){
		if(_mMask != null)
			_mParent.addActor(_mMask);
		_mParent.addActor(this);
		// Centering uses the current size on every show, so a 400 x 600 window goes to (70, 180);
		// Custom windows keep the position set by their constructor.
		if(_mFixType == UILayFixType.Center)
			setPosition((UIManager.UILayWidth - getWidth()) * 0.5f, (UIManager.UILayHeight - getHeight()) * 0.5f);
		if(_mShowType == UIShowType.SCALE){
			setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
			// The origin moves to the middle first, so the 0.2 s scale from 0.5 to 1 grows from
			// the center.
			setScale(0.5f);
			addAction(Actions.scaleTo(1, 1, 0.2f));
		}else if(_mShowType == UIShowType.SHAKE){
			// Moves left 10, right 20, left 10, a net of zero, so the window ends where it was
			// placed.
			addAction(Actions.sequence(Actions.moveBy(-10, 0, 0.05f), Actions.moveBy(20, 0, 0.1f), Actions.moveBy(-10, 0, 0.05f)));
		}
		onShow();
	}
	
	protected void onShow(){
	}
	
	@Override
	public void hide(){
		remove();
		if(_mMask != null)
			_mMask.remove();
	}
}
