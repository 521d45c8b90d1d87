/*
 * Empty class whose @Index annotation names one Glide module for discovery.
 */
package com.bumptech.glide.annotation.compiler;

@Index(modules="com.torrelia.care.viewer.glide.CusGlideModule")
public class GlideIndexer_GlideModule_com_torrelia_care_viewer_glide_CusGlideModule {
}
