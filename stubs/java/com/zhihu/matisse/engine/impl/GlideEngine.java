/*
 * Small stand-in for the outside package com.zhihu.matisse: the image engine the app hands to the
 * picker. The system picker draws its own thumbnails, so it does nothing.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
