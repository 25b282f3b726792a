/*
 * Builds a centred rectangle for Sprite: four corners at plus or minus the given half-extents, two
 * triangles over them, and texture coordinates that map a whole bitmap onto it.
 */
package com.game.edstudio.santapilot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QuadSprite extends Sprite {
    public QuadSprite() {
    	this(1.f, 1.f);
    }
        
    public QuadSprite(float width, float height) {
    	float vertices[] = {
    	        -width, -height, 0.0f,
    	        width,  -height, 0.0f,
    	        -width,  height, 0.0f,
    	        width,   height, 0.0f, 
    		};
    		
		ByteBuffer indices = ByteBuffer.allocateDirect(12);
		indices.order(ByteOrder.nativeOrder());		
		indexBuffer = indices.asShortBuffer();
		// Both triangles, 0-1-2 and 1-3-2, wind counter-clockwise, which matches the front face
		// that Sprite's draw methods keep when culling.
		indexBuffer.put(new short[] {
			0, 1, 2, 1, 3, 2
		});
		indexBuffer.position(0);						
		indexCount = 6;
    		
		ByteBuffer v = ByteBuffer.allocateDirect(4 * vertices.length);
		v.order(ByteOrder.nativeOrder());
		vertexBuffer = v.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
				
		// V is flipped so that bitmap row 0 lands on the top corners, where y is +height.
		float texCoord[] = {
				0, 1,
				1, 1,
				0, 0,
				1, 0,
			};
			
		ByteBuffer texBuffer = ByteBuffer.allocateDirect(4 * texCoord.length);
		texBuffer.order(ByteOrder.nativeOrder());
		texCoordBuffer = texBuffer.asFloatBuffer();
		texCoordBuffer.put(texCoord);
		texCoordBuffer.position(0);
    }
}
