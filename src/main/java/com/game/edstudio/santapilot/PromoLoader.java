/*
 * Fills an AdManager with an in-house promo on a background thread. It reads a remote text file
 * line by line and compares the last line read with a fixed package name to choose one of two
 * image addresses. It then downloads that image and wraps it in a QuadSprite sized from the
 * bitmap. The AdManager fields are written directly as each step completes. Any exception ends the
 * job after its stack trace is printed, and fields already set keep their values.
 */
package com.game.edstudio.santapilot;

import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class PromoLoader implements Runnable {
    final AdManager adManager;

    PromoLoader(AdManager adManager) {
        this.adManager = adManager;
    }

    public final void run() {
    	URL obj;

		try {
			obj = new URL("http://www.inhouse-ads.example/AndroidInHouseAds/GooglePlayURL.txt");
			  try (BufferedReader reader = new BufferedReader(new InputStreamReader(
		                obj.openStream()))) {

		        String line = "";
		        while ((line = reader.readLine()) != null)
		        { 
		       	  System.out.println("111TEXTTTTTTTTTTTTTTTTTTTTTT "+line);
		       	// the first line is stored apart; the following ones give the package name
		       	if(adManager.phase==0)
		       	{
		       		adManager.firstLine=line;
		       	 // Any nonzero phase skips this branch, so every later line overwrites packageName
		       	 // and the last line read wins.
		       	 adManager.phase=9;
		       	 continue;
				}else 
				if(line != null)
					adManager.packageName= line;
		       	System.out.println("222TEXTTTTTTTTTTTTTTTTTTTTTT "+adManager.packageName);
		        }
		        }
		        System.out.println("444EXTTTTTTTTTTTTTTTTTTTTTT "+adManager.packageName);
		        // trim ignores whitespace around the line. A match selects the second image, and
		        // anything else selects the default one.
		        if(adManager.packageName.trim().equals("com.example.game.santapilot"))
		        { 
			        System.out.println("5555EXTTTTTTTTTTTTTTTTTTTTTT "+adManager.packageName);
		        	obj = new URL("http://www.inhouse-ads.example/androidinhouseads2/ads2.jpg");
		        }
		        else
		        {
		        	System.out.println("666XTTTTTTTTTTTTTTTTTTTTTT "+adManager.packageName);
		        	obj = new URL("http://www.inhouse-ads.example/AndroidInHouseAds/ads.jpg");
		        }
		        adManager.imageUrl = obj;
		        if(adManager.imageUrl != null)
				{
					HttpURLConnection conn= (HttpURLConnection)adManager.imageUrl.openConnection();           
		            conn.setDoInput(true);
		            conn.connect();
		            try (InputStream is = conn.getInputStream()) {
		            adManager.bitmap = BitmapFactory.decodeStream(is);
		            } finally {
		            conn.disconnect();
		            }
		            if(adManager.bitmap!=null)
		            {
		            // The half-extents are the bitmap size divided by 480 and by 320. For example,
		            // a 240 by 160 image gives 0.5 and 0.5, which makes a quad one unit wide and
		            // one unit high.
		            adManager.quadSprite = new QuadSprite(adManager.bitmap.getWidth()/480f, adManager.bitmap.getHeight()/320f);
		           
		            adManager.quadSprite.setBitmap(adManager.bitmap);
		            }
				}
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
