/*
 * Draws one half of a split-screen YUV video frame with OpenGL ES 2.0 by stretching a horizontal
 * slice of the frame's texture across a full-screen quad. The init block builds left and right
 * vertex buffers. Their u coordinates cover [0, halfPercent] and [1 - halfPercent, 1]. It also
 * generates each side's planar (420P) and semi-planar (420SP) fragment shaders. initGLSplitParam
 * must run before drawYUV, because drawYUV returns without drawing while that side's GLSplitParam
 * is null. drawYUV then picks the side's program, uploads the planes to texture units and draws
 * two triangles.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20
import com.evlevio.smarthome.viewer.bean.YUVRenderData
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * halfPercent is the fraction of the frame width each side samples. With the default 0.6, the left
 * side maps u 0 to 0.6 and the right side 0.4 to 1, so both sides include the middle 0.2 of the
 * frame. VERTEX_SHADER is passed unchanged to every GLSplitParam.
 */
class SplitScreenRendererHelper(
    private val VERTEX_SHADER: String,
    private val halfPercent: Float = 0.6f,//屏幕一半的百分比
) {

    companion object {
        /**
         * Only 0 selects the left side; drawYUV and the fragment builders treat any other value as
         * the right side.
         */
        val LEFT_HALF_SCREEN_DIRECTION = 0
        val RIGHT_HALF_SCREEN_DIRECTION = 1
        /**
         * Moves the white divider threshold this far inside the split. With halfPercent 0.6, the
         * left divider covers tc.x above about 0.598 and the right divider covers tc.x below about
         * 0.402.
         */
        val MID_LINE_WIDTH_HALF = 0.002f//中间分割线的宽度一半
        val HALF_SCREEN_DIRECTION = 0.5f
    }

    /**
     * Shader state for each side, null until initGLSplitParam runs.
     */
    private var leftGLParam: GLSplitParam? = null
    private var rightGLParam: GLSplitParam? = null

    /*
     * Original (full) rectangle
     * same texture coordinates:
     * U range is [0, 1]
     * V range is [0, 1]
     */
    private val originVerticesData = floatArrayOf(
        -1f, 1f, 0.0f, 0f, 0f,
        -1f, -1f, 0.0f, 0f, 1f,
        1f, -1f, 0.0f, 1f, 1f,
        1f, 1f, 0.0f, 1f, 0f
    )

    /**
     * Two triangles cover the quad: top-left, bottom-left, bottom-right, then top-left,
     * bottom-right, top-right.
     */
    private val mIndicesData = shortArrayOf(
        0, 1, 2,
        0, 2, 3 // Order to draw vertices
    )
    //画面顶点在时间坐标系的坐标
    private val leftVertices: FloatBuffer
    /**
     * Both buffers hold the same full-screen positions from -1 to 1 and differ only in u. v runs
     * from 0 at the top vertices to 1 at the bottom ones.
     */
    private val rightVertices: FloatBuffer
    //顶点顺序
    private val mIndices: ShortBuffer

    //左边需要绘制的YUV420P 片段shader
    private val left420PFragment: String

    //左边需要绘制的YUV420PS 片段shader
    private val left420SPFragment: String

    //右边需要绘制的YUV420P 片段shader
    private val right420PFragment: String

    //右边需要绘制的YUV420PS 片段shader
    private val right420SPFragment: String

    /**
     * Order matters here. Each vertex buffer is filled right after its u values are written, and
     * put copies the array into the direct buffer, so overwriting the values for the right side
     * leaves leftVertices unchanged. originVerticesData keeps the right-side values afterwards.
     */
    init {

        mIndices = ByteBuffer.allocateDirect(mIndicesData.size * 2)
            .order(ByteOrder.nativeOrder()).asShortBuffer()

        left420PFragment = get420PFragment(LEFT_HALF_SCREEN_DIRECTION)
        left420SPFragment = get420SPFragment(LEFT_HALF_SCREEN_DIRECTION)
        right420PFragment = get420PFragment(RIGHT_HALF_SCREEN_DIRECTION)
        right420SPFragment = get420SPFragment(RIGHT_HALF_SCREEN_DIRECTION)

        mIndices.put(mIndicesData).position(0)
        // Indices 3, 8, 13 and 18 hold u for vertices 0 to 3, since each vertex is 5 floats: x, y,
        // z, u, v. For the left side, the left edge gets u 0 and the right edge gets halfPercent.
        originVerticesData[3] = 0f
        originVerticesData[8] = 0f
        originVerticesData[13] = halfPercent
        originVerticesData[18] = halfPercent
        leftVertices = ByteBuffer.allocateDirect(originVerticesData.size * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer()
        leftVertices.put(originVerticesData).position(0)

        // For the right side, u runs from 1 - halfPercent to 1, for example about 0.4 to 1.
        originVerticesData[3] = 1f - halfPercent
        originVerticesData[8] = 1f - halfPercent
        originVerticesData[13] = 1f
        originVerticesData[18] = 1f
        rightVertices = ByteBuffer.allocateDirect(originVerticesData.size * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer()
        rightVertices.put(originVerticesData).position(0)

    }

    /**
     * Draws one side of a frame. is420SP selects Y plus an interleaved UV plane; otherwise U and V
     * come from separate planes. Chroma planes must be half of renderWidth by renderHeight in each
     * dimension. zoomScale goes to the program's scale uniform.
     */
    fun drawYUV(
        is420SP: Boolean, direction: Int, zoomScale: Float,
        yuvRenderData: YUVRenderData
    ) {

        var program: Int = 0
        var positionLoc: Int = 0
        var texCoordLoc: Int = 0

        var yTexture: Int = 0
        var yLocation: Int = 0

        var uTexture: Int = 0
        var uLocation: Int = 0

        var vTexture: Int = 0
        var vLocation: Int = 0

        var uvTexture: Int = 0
        var uvLocation: Int = 0

        var scale: Int = 0

        val vertices = if (direction == LEFT_HALF_SCREEN_DIRECTION) {
            leftVertices
        } else {
            rightVertices
        }
        val splitParam = if (direction == LEFT_HALF_SCREEN_DIRECTION) {
            leftGLParam
        } else {
            rightGLParam
        }
        if (splitParam == null) {
            return
        }
        // Only the chosen format's handles are copied; the other format's locals stay 0 and are
        // not read on that path. [0] takes the first texture of each array.
        if (is420SP) {
            program = splitParam.YUV420SP_program
            positionLoc = splitParam.YUV420SP_positionLoc
            texCoordLoc = splitParam.YUV420SP_texCoordLoc

            yTexture = splitParam.YUV420SP_yTextures[0]
            yLocation = splitParam.YUV420SP_yLocation

            uvTexture = splitParam.YUV420SP_uvTextures[0]
            uvLocation = splitParam.YUV420SP_uvLocation

            scale = splitParam.YUV420SP_scale
        } else {
            program = splitParam.YUV420P_program
            positionLoc = splitParam.YUV420P_positionLoc
            texCoordLoc = splitParam.YUV420P_texCoordLoc

            yTexture = splitParam.YUV420P_yTextures[0]
            yLocation = splitParam.YUV420P_yLocation

            uTexture = splitParam.YUV420P_uTextures[0]
            uLocation = splitParam.YUV420P_uLocation

            vTexture = splitParam.YUV420P_vTextures[0]
            vLocation = splitParam.YUV420P_vLocation

            scale = splitParam.YUV420P_scale
        }

        //使用对应的shader program
        GLES20.glUseProgram(program)
        // A client-side attribute pointer starts at the buffer's current position. The position is
        // therefore set to 0 for x,y,z and to 3 for u,v. The stride of 20 bytes is 5 floats of 4
        // bytes. The buffer is left at position 3, and the next draw rewinds it.
        vertices.position(0)
        GLES20.glVertexAttribPointer(
            positionLoc, 3, GLES20.GL_FLOAT, false,
            20, vertices
        )
        vertices.position(3)
        GLES20.glVertexAttribPointer(
            texCoordLoc, 2, GLES20.GL_FLOAT, false,
            20, vertices
        )
        GLES20.glEnableVertexAttribArray(positionLoc)
        GLES20.glEnableVertexAttribArray(texCoordLoc)

        GLUtil.setGLYUVTexture(
            yTexture,
            yLocation,
            0,
            yuvRenderData.renderWidth,
            yuvRenderData.renderHeight,
            yuvRenderData.yBuffer
        )

        if (is420SP) {
            //set uv status
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uvTexture)

            // Each UV texel is two bytes uploaded as LUMINANCE_ALPHA, so the shader's .r gets the
            // first byte (U) and .a gets the second (V). A 1280x720 frame gives a 640x360 texture
            // holding 460800 bytes.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA,
                yuvRenderData.renderWidth / 2, yuvRenderData.renderHeight / 2, 0,
                GLES20.GL_LUMINANCE_ALPHA, GLES20.GL_UNSIGNED_BYTE, yuvRenderData.uvBuffer
            )

            // Filtering and wrap modes are set after every upload. Without mipmaps and with
            // CLAMP_TO_EDGE, ES 2.0 can sample non-power-of-two sizes such as 640x360. Clamping
            // also stops u 0 or 1 from blending with the opposite edge.
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )

            GLES20.glUniform1i(uvLocation, 1)
        } else {
            // set u status
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uTexture);

            // Each U texel is one byte at half size, for example 640x360 bytes for 1280x720.
            // SamplerU reads unit 1 and SamplerV reads unit 2.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
                yuvRenderData.renderWidth / 2, yuvRenderData.renderHeight / 2, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yuvRenderData.uBuffer
            )

            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )

            GLES20.glUniform1i(uLocation, 1)

            // set v status
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vTexture);

            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE,
                yuvRenderData.renderWidth / 2, yuvRenderData.renderHeight / 2, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yuvRenderData.vBuffer
            );

            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )

            GLES20.glUniform1i(vLocation, 2);
        }
        // This comes after glUseProgram, because glUniform writes to the program currently in use.
        GLES20.glUniform1f(scale, zoomScale)
        // Draw vertices
        GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, 6,
            GLES20.GL_UNSIGNED_SHORT, mIndices
        )
    }

    /**
     * Builds the planar shader for one side. Fragments past the divider threshold become opaque
     * white; the rest convert Y, U and V samples to RGB. The float thresholds are inserted into
     * the GLSL text as Kotlin prints them. The mat3 is column-major, so R = Y + 1.13983V, G = Y -
     * 0.39465U - 0.58060V and B = Y + 2.03211U, after U and V are centred by subtracting 0.5.
     */
    fun get420PFragment(direction: Int): String {

        var tc_x_line_condition =
            if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent - MID_LINE_WIDTH_HALF}"
            else "tc.x < ${1.0f - halfPercent + MID_LINE_WIDTH_HALF}"

        var left_condition = "tc.x > $halfPercent"
        var right_condition = "tc.x < ${1.0f - halfPercent}"
        "direction:$direction,//halfPercent:$halfPercent,//MID_LINE_WIDTH_HALF:$MID_LINE_WIDTH_HALF"
            .let {
            }
        "tc_x_line_condition:$tc_x_line_condition".let {
        }
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D SamplerY;\n" +
                "uniform sampler2D SamplerU;\n" +
                "uniform sampler2D SamplerV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${tc_x_line_condition}) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        mediump vec3 yuv;\n" +
                "        lowp vec3 rgb;\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) left_condition else right_condition}) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            yuv.x = texture2D(SamplerY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(SamplerU, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(SamplerV, vec2(x, tc.y)).r - 0.5;\n" +
                "            rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1);\n" +
                "        }\n" +
                "    }\n" +
                "}\n"
    }

    /**
     * Full-frame planar shader with no split. Every fragment is converted, then painted opaque
     * black where tc.x lies between 0.494 and 0.506 and isFourEyes is true. The Boolean is
     * inserted as the GLSL literal true or false, so with false no band is drawn.
     */
    fun get420PInitFragment(isFourEyes: Boolean): String {
        var tc_x_line_condition = "tc.x > 0.494 && tc.x < 0.506 && $isFourEyes"
        "get420PInitFragment==direction:$isFourEyes,//halfPercent:$halfPercent,//MID_LINE_WIDTH_HALF:$MID_LINE_WIDTH_HALF"
            .let {
            }
        "get420PInitFragment==tc_x_line_condition:$tc_x_line_condition".let {
        }
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D SamplerY;\n" +
                "uniform sampler2D SamplerU;\n" +
                "uniform sampler2D SamplerV;\n" +
                "void main(void)\n" +
                "{\n" +
                "mediump vec3 yuv;\n" +
                "lowp vec3 rgb;\n" +
                "yuv.x = texture2D(SamplerY, tc).r;\n" +
                "yuv.y = texture2D(SamplerU, tc).r - 0.5;\n" +
                "yuv.z = texture2D(SamplerV, tc).r - 0.5;\n" +
                "rgb = mat3( 1,   1,   1,\n" +
                "0,  -0.39465, 2.03211," +
                "1.13983,   -0.58060,  0) * yuv;\n" +
                "gl_FragColor = vec4(rgb, 1);\n" +
                "if (${tc_x_line_condition}) {\n" +
                "gl_FragColor = vec4(0, 0, 0, 1);\n" +
                "}\n" +
                "}\n"
    }

    /**
     * Semi-planar version of get420PFragment with the same divider and thresholds. U comes from .r
     * and V from .a of the single textureUV sampler, matching the LUMINANCE_ALPHA upload in
     * drawYUV.
     */
    fun get420SPFragment(direction: Int): String {
        var tc_x_line_condition =
            if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent - MID_LINE_WIDTH_HALF}"
            else "tc.x < ${1.0f - halfPercent + MID_LINE_WIDTH_HALF}"

        var left_condition = "tc.x > $halfPercent"
        var right_condition = "tc.x < ${1.0f - halfPercent}"
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D textureY;\n" +
                "uniform sampler2D textureUV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${tc_x_line_condition}) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) left_condition else right_condition}) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            mediump vec3 yuv;\n" +
                "            yuv.x = texture2D(textureY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(textureUV, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(textureUV, vec2(x, tc.y)).a - 0.5;\n" +
                "            lowp vec3 rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1.0);\n" +
                "        }\n" +
                "    }\n" +
                "}"
    }

    /**
     * Semi-planar version of get420PInitFragment, with the same black centre band when isFourEyes
     * is true.
     */
    fun get420SPInitFragment(isFourEyes: Boolean): String {
        var tc_x_line_condition = "tc.x > 0.494 && tc.x < 0.506 && $isFourEyes"
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D textureY;\n" +
                "uniform sampler2D textureUV;\n" +
                "void main(void)\n" +
                "{\n" +
                "mediump vec3 yuv; \n" +
                "lowp vec3 rgb; \n" +
                "yuv.x = texture2D(textureY, tc).r; \n" +
                "yuv.y = texture2D(textureUV, tc).r - 0.5; \n" +
                "yuv.z = texture2D(textureUV, tc).a - 0.5; \n" +
                "rgb = mat3( 1,       1,         1, \n" +
                "0,       -0.39465,  2.03211, \n" +
                "1.13983, -0.58060,  0) * yuv; \n" +
                "gl_FragColor = vec4(rgb, 1); \n" +
                "if (${tc_x_line_condition}) {\n" +
                "gl_FragColor = vec4(0, 0, 0, 1);\n" +
                "}\n" +
                "}\n"
    }

    /**
     * Builds both sides' GLSplitParam from the shared VERTEX_SHADER and the fragment sources made
     * in init. Calling it again replaces both.
     */
    fun initGLSplitParam() {

        "left420PFragment:$left420PFragment".let {
        }
        "left420SPFragment:$left420SPFragment".let {
        }
        "right420PFragment:$right420PFragment".let {
        }
        "right420SPFragment:$right420SPFragment".let {
        }

        leftGLParam = GLSplitParam(VERTEX_SHADER, left420PFragment, left420SPFragment)
        rightGLParam = GLSplitParam(VERTEX_SHADER, right420PFragment, right420SPFragment)
    }

}
