// Stand-in for the GDT dynamic-layout video factory: makes the component and its view.
package com.qq.e.dl.layout.widget.video.creator;

// Makes the same container component as the image factory.
public class VideoComponentFactory extends com.qq.e.dl.layout.widget.image.creator.ImageComponentFactory {
}
