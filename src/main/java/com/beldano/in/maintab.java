/*
 * Tab screen with two tabs, the first hosting MainActivity and the second the Downloads activity,
 * each started from its own intent.
 */
package com.beldano.in;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class maintab extends TabActivity {
	TabHost tabHost=null;
	TabHost.TabSpec MainTab;
	TabHost.TabSpec DowTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 
	  super.onCreate(savedInstanceState);
	  
	 setContentView(R.layout.additem);
	 // Uses the framework tabhost id, which TabActivity expects the layout to contain.
	 tabHost = (TabHost)findViewById(android.R.id.tabhost);
	MainTab = tabHost.newTabSpec("tid1");
	DowTab = tabHost.newTabSpec("tid2");
	MainTab.setIndicator("DJMaza").setContent(new Intent(this,MainActivity.class));
	DowTab.setIndicator("Downloads").setContent(new Intent(this,Downloads.class));
	tabHost.addTab(MainTab);
	tabHost.addTab(DowTab);
	
	}
}
