/*
 * Draws an indexed mesh with OpenGL ES 1.x fixed-function calls. Subclasses fill vertexBuffer,
 * indexBuffer, texCoordBuffer and indexCount. setBitmap only stores the bitmap and marks it dirty;
 * the next draw call, which has a GL10 at hand, uploads it as a power-of-two texture. The four
 * draw methods differ in transform and state, and each pushes and pops the matrix so its transform
 * does not carry over to later draws.
 */
package com.game.edstudio.santapilot;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
    /**
     * Set by setBitmap and cleared after the upload, so the upload happens inside a draw call
     * where a GL10 is available.
     */
    private boolean textureDirty;
    
    private final float[] color = {
		1.0f,
		1.0f, 
		1.0f, 
		1.0f 
    };
    
    private FloatBuffer  colorBuffer;
    private Bitmap bitmap;    
    /**
     * -1 means no texture yet. The draw methods enable texturing and bind only after this holds a
     * generated name.
     */
    private int textureId;
    /**
     * Number of indices passed to glDrawElements. It is -1 until a subclass sets it; QuadSprite
     * uses 6.
     */
    int indexCount;	
    
    public FloatBuffer	vertexBuffer;
    FloatBuffer texCoordBuffer;
    ShortBuffer indexBuffer;          
    	
	public Sprite() { 
		vertexBuffer = null;
		indexBuffer  = null;
		colorBuffer = null;
		textureId    = -1;
		indexCount   = -1;
		textureDirty = false;
    }
	
    /**
     * Rounds up to a power of two by copying the highest set bit of value-1 into every lower bit
     * and then adding one. For 300, 299 becomes 511 and the result is 512. For 256, 255 stays 255
     * and the result is 256, so powers of two are kept.
     */
    private static int nextPowerOfTwo(int value) {
    	int power = value - 1;	    	
	    for (int bit = 1; bit < 32; bit <<= 1) {
	    	power |= power >> bit;
	    }	    
	    return power + 1;
    }
    
    private static Bitmap resizeToPowerOfTwo(Bitmap bitmap)
    {
	    int bw = bitmap.getWidth();
	    int bh = bitmap.getHeight();
	    int pw = nextPowerOfTwo(bw);
	    int ph = nextPowerOfTwo(bh);
	    // The two axes are scaled separately, so the aspect ratio is not kept. For example, a 480
	    // by 320 bitmap becomes 512 by 512, with scales of about 1.067 and 1.6.
	    float scaleWidth = ((float) pw) / bw;
	    float scaleHeight = ((float) ph) / bh;

	    // CREATE A MATRIX FOR THE MANIPULATION
	    Matrix matrix = new Matrix();
	    matrix.postScale(scaleWidth, scaleHeight);
	    matrix.postRotate(0);
	    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
	    Log.d("resizeImg========", "newWidth ["+pw+"] newHeight ["+ph+"]");
	    return resizedBitmap;
    }
    
    /**
     * Generates one texture name, sets linear filtering and enables alpha blending. It then
     * uploads the resized bitmap at mip level 0 and recycles it, so a later upload needs a new
     * setBitmap.
     */
    private void uploadTexture(GL10 gl) {   
	    int[] textures = new int[1];
	    gl.glGenTextures(1, textures, 0);
	    textureId = textures[0];
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);       
	    // Blending is global GL state, so it also applies to whatever is drawn later until it is
	    // changed, as drawRotated does.
	    gl.glEnable(GL10.GL_BLEND);    
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    {
	     	bitmap = resizeToPowerOfTwo(bitmap);
		    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);			
	    }
	    bitmap.recycle();
    }
   
    /**
     * The first vertex holds the negative half-width, so doubling its magnitude gives the full
     * width. For example, a QuadSprite built with 0.5 returns 1.0.
     */
    final float getWidth() {
    	float w = vertexBuffer.get(0);
    	return Math.abs(w * 2.0f);
    }
    
    /**
     * Works the same way with the first vertex's y, which is the negative half-height.
     */
    final float getHeight() {
    	float h = vertexBuffer.get(1);
    	return Math.abs(h * 2.0f);
    }
    
    public final void setBitmap(Bitmap img) {
    	bitmap = img;
    	textureDirty = true;
    }
    
    public float posX = 0.0f;
    public float posY = 0.0f;
    public int frameIndex = 0;
    
    public final void draw(GL10 gl, float xIndex, float yIndex) {	
    	gl.glPushMatrix();
    	gl.glFrontFace(GL10.GL_CCW);
    	gl.glEnable(GL10.GL_CULL_FACE);
    	gl.glCullFace(GL10.GL_BACK);
         
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        if(colorBuffer != null) {
	        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
	        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);	        
        }
        
    	// The upload runs before the bind below, so a new bitmap shows on the same frame it is
    	// drawn.
    	if(textureDirty) {
    		uploadTexture(gl);
    		textureDirty = false;
    	}
        
		if(textureId != -1 && texCoordBuffer != null) {
	        gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);        
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}
		
		gl.glTranslatef(0.0f, 0.0f, 0.0f);
		gl.glRotatef(0f, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(0f, 0.0f, 1.0f, 0.0f);
		gl.glRotatef(0, 0.0f, 0.0f, 1.0f);
		// The zero translate and zero rotations before this leave the matrix unchanged. This call
		// places the sprite, and the 1.2 scale then enlarges it in x and y while flattening z.
		gl.glTranslatef(xIndex, yIndex, 0.0f);		
		gl.glScalef(1.2f, 1.2f, 0.0f);
				
	    gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);							
					    	    
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		if(textureId != -1 && texCoordBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		}		
    	gl.glDisable(GL10.GL_CULL_FACE);
    	gl.glPopMatrix();
    }
    
    public final void drawRotated(GL10 gl, float angle, float xIndex, float yIndex) {
    	gl.glPushMatrix();
    	gl.glFrontFace(GL10.GL_CCW);
    	gl.glEnable(GL10.GL_CULL_FACE);
    	gl.glCullFace(GL10.GL_BACK);
         
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        if(colorBuffer != null) {
	        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
	        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);	        
        }
        
    	if(textureDirty) {
    		uploadTexture(gl);
    		textureDirty = false;
    	}
        
		if(textureId != -1 && texCoordBuffer != null) {
	        gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);        
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}
		
		// Matrix order makes the vertices rotate about the sprite's own centre first, then stretch
		// by 1.2 along the screen's y axis, then move to the given offset.
		gl.glTranslatef(xIndex, yIndex, 0.0f);
		gl.glRotatef(0f, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(0f, 0.0f, 1.0f, 0.0f);
		gl.glScalef(1.0f, 1.2f, 0.0f);
		gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);

		gl.glEnable(GL10.GL_BLEND);
		// The source colour is added unscaled, which suits premultiplied alpha. This blend
		// function stays set after the call returns.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
				
	    gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);		
				
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		if(textureId != -1 && texCoordBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		}		
    	gl.glDisable(GL10.GL_CULL_FACE);
    	gl.glPopMatrix();
    }
    
    /**
     * Draws at the given offset with no culling, scaling or colour array. Any exception is
     * swallowed.
     */
    public final void drawTranslated(GL10 gl, float xIndex, float yIndex) {
    	try 
    	{
	    	gl.glPushMatrix();
     
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
	        
	    	if(textureDirty) {
	    		uploadTexture(gl);
	    		textureDirty = false;
	    	}
	        
			if(textureId != -1 && texCoordBuffer != null) {
		        gl.glEnable(GL10.GL_TEXTURE_2D);
		        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);        
		        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			}
			
			gl.glTranslatef(xIndex, yIndex, 0.0f);
						
		    gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);							
						    	    
			if(textureId != -1 && texCoordBuffer != null) {
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
			}		
			gl.glPopMatrix();
    	} catch (Exception ex)
    	{ }
    }
    
    /**
     * Works like drawTranslated but also sets clamp-to-edge wrapping, so texture coordinates
     * outside 0 to 1 repeat the edge texels. Exceptions are not caught here.
     */
    public final void drawClamped(GL10 gl, float xIndex, float yIndex)
    {
    	gl.glPushMatrix();
    
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        
    	if(textureDirty) {
    		uploadTexture(gl);
    		textureDirty = false;
    	}
        
		if(textureId != -1 && texCoordBuffer != null) {
	        gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
	        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);	        
	        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);        
	        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}
		
		gl.glTranslatef(xIndex, yIndex, 0.0f);
					
	    gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indexBuffer);							
					    	    
		if(textureId != -1 && texCoordBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);		
		}		
		gl.glPopMatrix();   
    }
}
