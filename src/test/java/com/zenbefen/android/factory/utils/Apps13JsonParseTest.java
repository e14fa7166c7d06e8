/*
 * Tests Apps13JsonParse against hand-written JSON. The services-screen parser is checked for the
 * background image, groups, modules with full or missing fields, empty module arrays, a missing
 * module key, and the module names it writes to shared preferences. The weather parser is checked
 * with and without a daily forecast, and with empty input.
 */
package com.zenbefen.android.factory.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenbefen.android.factory.bean.Apps13LifeModuleBean;
import com.zenbefen.android.factory.bean.Apps13WeatherBean;
import com.zenbefen.android.factory.bean.ModuleBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Apps13JsonParseTest {
    private static final String PIC = "{\"host\":\"http://img.example/\",\"dir\":\"pic/\",\"filepath\":\"2026/\",\"filename\":\"%s.png\"}";

    @Test
    public void readsTheServicesScreen() {
        // Two groups: Daily life, with a full Weather module and a module that has only an id, and
        // Coming soon, with an empty modules array.
        String json = "{\"back_img\":" + String.format(PIC, "back") + ",\"module\":["
                + "{\"name\":\"Daily life\",\"modules\":[{\"id\":\"11\",\"name\":\"Weather\",\"module_id\":\"weather\","
                + "\"url\":\"https://weather.example/\",\"icon\":" + String.format(PIC, "weather") + "},{\"id\":\"12\"}]},"
                + "{\"name\":\"Coming soon\",\"modules\":[]}]}";
        Apps13LifeModuleBean screen = Apps13JsonParse.getWXLifeModuleBean(json);

        assertEquals("http://img.example/pic/2026/back.png", screen.getBack_img());
        assertEquals("Daily life", screen.getLifeModuleBeans().get(0).getName());
        ModuleBean weather = screen.getLifeModuleBeans().get(0).getModules().get(0);
        assertEquals("weather", weather.getModule_id());
        // The module's "url" field is read into outlink.
        assertEquals("https://weather.example/", weather.getOutlink());
        assertEquals("http://img.example/pic/2026/weather.png", weather.getIcon());
        // A module with nothing but an id is still parsed and keeps that id.
        assertEquals("12", screen.getLifeModuleBeans().get(0).getModules().get(1).getId());
        // An empty modules array yields null rather than an empty list.
        assertNull(screen.getLifeModuleBeans().get(1).getModules());
        Context context = RuntimeEnvironment.getApplication();
        // Parsing also stores each module's name in the "zenbefen" preferences under "m_" plus its
        // module_id, here m_weather to Weather.
        assertEquals("Weather", context.getSharedPreferences("zenbefen", Context.MODE_PRIVATE).getString("m_weather", null));

        // Without a "module" key the group list is null, but the background image is still read.
        Apps13LifeModuleBean backOnly = Apps13JsonParse.getWXLifeModuleBean("{\"back_img\":" + String.format(PIC, "back") + "}");
        assertEquals("http://img.example/pic/2026/back.png", backOnly.getBack_img());
        assertNull(backOnly.getLifeModuleBeans());
    }

    @Test
    public void readsTheWeather() {
        // The shared tail ends with two braces that close basic and the root, so now, suggestion
        // and daily_forecast all sit inside basic.
        String tail = "\"now\":{\"tmp\":\"8\",\"hum\":\"60\",\"cond\":{\"txt\":\"Cloudy\",\"icon\":" + String.format(PIC, "cloudy") + "}},"
                + "\"suggestion\":{\"uv\":{\"brf\":\"Low\"}}}}";
        Apps13WeatherBean weather = Apps13JsonParse.getWeatherInfo("{\"basic\":{\"city_name\":\"Hangzhou\","
                + "\"daily_forecast\":[{\"tmp\":{\"max\":\"12\",\"min\":\"3\"}}]," + tail);

        // Maximum and minimum come from the first forecast entry, temperature, humidity and
        // condition from now, and the UV summary from suggestion.
        assertEquals(Arrays.asList("Hangzhou", "12", "3", "8", "60", "Cloudy", "http://img.example/pic/2026/cloudy.png", "Low"),
                Arrays.asList(weather.getAreaCurrent(), weather.getTmpMax(), weather.getTmpMin(), weather.getTmpCurrent(),
                        weather.getHumidity(), weather.getWeatherStatus(), weather.getWeatherIcon().getUrl(), weather.getUltraviolet()));

        // Without daily_forecast the city is still read but the current temperature comes back
        // null.
        Apps13WeatherBean withoutForecast = Apps13JsonParse.getWeatherInfo("{\"basic\":{\"city_name\":\"Hangzhou\"," + tail);
        assertEquals("Hangzhou", withoutForecast.getAreaCurrent());
        assertNull(withoutForecast.getTmpCurrent());
        // Empty input gives null rather than an exception.
        assertNull(Apps13JsonParse.getWeatherInfo(""));
    }
}
