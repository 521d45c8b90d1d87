/*
 * Builds two GLES 2.0 shader programs from one shared vertex shader: one whose fragment shader
 * samples three textures (Y, U, V) and one that samples two (Y and UV). The constructor does all
 * the work: it links each program, generates one texture name per sampler and caches the uniform
 * and attribute locations. The GL calls need a current GL context on the calling thread, so this
 * object must be created there, e.g. inside a renderer callback.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20

class GLSplitParam(
    private val vertexShader: String,
    private val fragmentShader420P: String,
    private val fragmentShader420SP: String,
) {

    /**
     * YUV 420P
     */
    val YUV420P_yTextures: IntArray = IntArray(1)
    val YUV420P_uTextures: IntArray = IntArray(1)
    val YUV420P_vTextures: IntArray = IntArray(1)
    val YUV420P_program: Int

    //shader中的变量值
    val YUV420P_positionLoc: Int
    val YUV420P_texCoordLoc: Int
    val YUV420P_yLocation: Int
    val YUV420P_uLocation: Int
    val YUV420P_vLocation: Int
    /**
     * Location of the "scale" uniform in the three-texture program.
     */
    val YUV420P_scale: Int

    /**
     * YUV 420SP
     */

    var YUV420SP_yTextures: IntArray = IntArray(1)
    var YUV420SP_uvTextures: IntArray = IntArray(1)
    val YUV420SP_program: Int

    //shader中的变量值
    val YUV420SP_positionLoc: Int
    val YUV420SP_texCoordLoc: Int
    val YUV420SP_yLocation: Int
    val YUV420SP_uvLocation: Int
    val YUV420SP_scale: Int

    init {
        // The program must be linked first, because every location lookup below queries this
        // handle.
        YUV420P_program = GLUtil.loadProgram(vertexShader, fragmentShader420P)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        // glGetUniformLocation returns -1 when the uniform is missing from the shader or was
        // optimised away.
        YUV420P_yLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerY")
        GLES20.glGenTextures(1, YUV420P_yTextures, 0);

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_uLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerU")

        GLES20.glGenTextures(1, YUV420P_uTextures, 0);

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_vLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerV")
        GLES20.glGenTextures(1, YUV420P_vTextures, 0);

        YUV420P_positionLoc = GLES20.glGetAttribLocation(YUV420P_program, "vPosition")
        YUV420P_texCoordLoc = GLES20.glGetAttribLocation(YUV420P_program, "a_texCoord")
        YUV420P_scale = GLES20.glGetUniformLocation(YUV420P_program, "scale")


        // This program reuses the same vertex shader source, so it uses the same attribute names
        // vPosition and a_texCoord.
        YUV420SP_program = GLUtil.loadProgram(vertexShader, fragmentShader420SP)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420SP_yLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureY")
        GLES20.glGenTextures(1, YUV420SP_yTextures, 0);

        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        // One sampler covers the interleaved chroma plane, so this program needs only two textures
        // instead of three.
        YUV420SP_uvLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureUV")
        GLES20.glGenTextures(1, YUV420SP_uvTextures, 0)

        YUV420SP_positionLoc = GLES20.glGetAttribLocation(YUV420SP_program, "vPosition")
        YUV420SP_texCoordLoc = GLES20.glGetAttribLocation(YUV420SP_program, "a_texCoord")
        YUV420SP_scale = GLES20.glGetUniformLocation(YUV420SP_program, "scale")
    }
}
