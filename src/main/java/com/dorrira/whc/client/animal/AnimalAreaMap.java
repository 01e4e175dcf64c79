/*
 * Draws a top-down minimap of an animal's settings into a square of the given size. It shows a
 * dark background with crosshair axes, the home area as a rectangle or circle, an optional trigger
 * box, the numbered route and an origin marker. All coordinates are relative to the square's
 * center and scaled by one shared step, and every outline goes through the pixel-by-pixel line
 * helper.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalSettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
final class AnimalAreaMap {
	private AnimalAreaMap() {
	}

	static void draw(class_332 graphics, class_327 font, AnimalSettings s, int x, int y, int size) {
		graphics.method_25294(x, y, x+size, y+size, 0xff111b21);
		int center = x + size / 2;
		int middle = y + size / 2;
		// Pixels per unit, chosen so that 50 units span size minus 12 and leave a 6-pixel margin
		// on each side: with size 110 the step is 1.96, so a coordinate of 25 lands 49 pixels from
		// center and 6 from the edge.
		double step = (size - 12) / 50.0;
		graphics.method_25294(center, y + 4, center + 1, y + size - 4, 0xff27343b);
		graphics.method_25294(x + 4, middle, x + size - 4, middle + 1, 0xff27343b);
		if (s.areaShape.equals("rectangle")) {
			int x1 = center + (int) (s.areaMinX * step);
			int x2 = center + (int) (s.areaMaxX * step);
			int y1 = middle + (int) (s.areaMinZ * step);
			int y2 = middle + (int) (s.areaMaxZ * step);
			graphics.method_25294(x1, y1, x2 + 1, y2 + 1, 0x553da968);
			line(graphics, x1, y1, x2, y1, 0xff69b783);
			line(graphics, x2, y1, x2, y2, 0xff69b783);
			line(graphics, x2, y2, x1, y2, 0xff69b783);
			line(graphics, x1, y2, x1, y1, 0xff69b783);
		} else {
			// The radius is clamped to 2..24 before scaling so the circle stays within the margin;
			// each of the 64 segments covers pi/32 radians, closing the loop.
			double r = Math.clamp(s.radius, 2, AnimalSettings.MAX_RADIUS) * step;
			for (int i = 0; i < 64; i++) {
				double a = i * Math.PI / 32;
				double b = (i + 1) * Math.PI / 32;
				line(graphics, center + (int) (Math.cos(a) * r), middle + (int) (Math.sin(a) * r),
					center + (int) (Math.cos(b) * r), middle + (int) (Math.sin(b) * r), 0xff69b783);
			}
		}
		// The route path starts at the home point, shifted back by half a unit before scaling.
		int px = center + (int) ((s.homeX() - 0.5) * step);
		int py = middle + (int) ((s.homeZ() - 0.5) * step);
		if (s.behavior.equals("trigger")) {
			int x1 = center + (int) (s.triggerMinX * step);
			// Trigger maxima get one added so the box reaches the far edge of the last included
			// block; the home rectangle above uses its maxima as given.
			int x2 = center + (int) ((s.triggerMaxX + 1) * step);
			int y1 = middle + (int) (s.triggerMinZ * step);
			int y2 = middle + (int) ((s.triggerMaxZ + 1) * step);
			graphics.method_25294(x1, y1, x2 + 1, y2 + 1, 0x554f74c8);
			line(graphics, x1, y1, x2, y1, 0xff7ea0ea);
			line(graphics, x2, y1, x2, y2, 0xff7ea0ea);
			line(graphics, x2, y2, x1, y2, 0xff7ea0ea);
			line(graphics, x1, y2, x1, y1, 0xff7ea0ea);
		}
		for (int i = 0; i < s.route.size(); i++) {
			var point = s.route.get(i);
			int nx = center + (int) (point.x() * step);
			int ny = middle + (int) (point.z() * step);
			// Each stop is joined to the previous one, or to the home point for the first, then
			// marked and labelled from 1.
			line(graphics, px, py, nx, ny, 0xffbaa16a);
			graphics.method_25294(nx - 2, ny - 2, nx + 3, ny + 3, 0xffe5c57d);
			graphics.method_25303(font, Integer.toString(i + 1), nx + 3, ny - 4, 0xfff0deaa);
			px = nx;
			py = ny;
		}
		graphics.method_25294(center - 2, middle - 2, center + 3, middle + 3, 0xffeeeeee);
		graphics.method_25303(font, "N", x+4, y + 3, 0xff8097a0);
	}

	// Bresenham line, drawn one pixel at a time.
	private static void line(class_332 graphics, int x, int y, int tx, int ty, int color) {
		// Uses the error-term form with a negative dy so one loop covers every direction; it stops
		// only on the exact target pixel, so a zero-length line draws a single pixel.
		int dx = Math.abs(tx - x); int sx = x < tx ? 1 : -1; int dy = -Math.abs(ty - y); int sy = y < ty ? 1 : -1; int err = dx + dy;
		while (true) {
			graphics.method_25294(x, y, x + 1, y + 1, color);
			if (x == tx && y == ty) break;
			int twice = 2 * err;
			if (twice >= dy) { err += dy; x += sx; }
			if (twice <= dx) { err += dx; y += sy; }
		}
	}
}
