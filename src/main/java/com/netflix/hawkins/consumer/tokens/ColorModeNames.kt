package com.netflix.hawkins.consumer.tokens

/*
 * Other names under which components and screens ask for the colour mode (dark or light).
 */

typealias ThemeMode = ColorMode
typealias Theme = ColorMode
typealias TokenTheme = ColorMode
typealias Appearance = ColorMode
