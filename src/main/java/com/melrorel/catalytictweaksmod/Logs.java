/*
 * Sets log4j levels for configured groups of logger names and installs one configuration-wide
 * filter that drops messages containing configured text. apply() works in a fixed order: the four
 * configurable groups, the always-silenced extras, the mod's own loggers, the summary logger, then
 * the filter. Later steps win when a name appears in more than one list, so an extra-silenced name
 * stays OFF and SUMMARY ends at INFO whatever the groups say. The filter is added once per run but
 * reads Config.filteredPatterns on each event, so changed patterns take effect without
 * reinstalling it.
 */
package com.melrorel.catalytictweaksmod;

import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.filter.AbstractFilter;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.ParameterizedMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Logs {

    // Summary logger; always kept at INFO by apply().
    private static final String SUMMARY_NAME = "MelroRel/EmiSummary";
    /**
     * Obtained through SLF4J, while its level is set through log4j's Configurator using the same
     * name string.
     */
    public static final Logger SUMMARY = LoggerFactory.getLogger(SUMMARY_NAME);

    private Logs() {

    }

    public static void apply() {
        applyGroup(Config.emiJemiLoggers, Config.silenceEmiLogs);
        applyGroup(Config.jeiLoggers, Config.silenceJeiLogs);
        applyGroup(Config.recipeManagerLoggers, Config.silenceRecipeManagerLogs);
        applyGroup(Config.addonLoggers, Config.silenceAddonLogs);

        // Extra loggers from the config are always silenced.
        if (Config.extraSilencedLoggers != null && !Config.extraSilencedLoggers.isEmpty()) {
            applyGroup(Config.extraSilencedLoggers, true);
        }

        // Own loggers follow the EMI silencing setting
        if (Config.ownLoggers != null) {
            for(String name : Config.ownLoggers) {
                Configurator.setLevel(name, Config.silenceEmiLogs ? Level.OFF : Level.INFO);
            }
        }

        Configurator.setLevel(SUMMARY_NAME, Level.INFO);

        installPatternFilter();
    }

    /**
     * Guards installPatternFilter so repeated apply() calls do not add a second copy of the filter
     * to the configuration.
     */
    private static boolean filterInstalled = false;

    /**
     * Installs a log4j2 Filter on the logger configuration that DENies any LogEvent whose
     * message contains one of {@link Config#filteredPatterns}. The filter is installed once;
     * patterns are read on every check.
     */
    private static void installPatternFilter() {
        if (filterInstalled) return;
        // The cast to log4j-core's LoggerContext is what gives access to the Configuration the
        // filter is added to.
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        Configuration config = ctx.getConfiguration();
        config.addFilter(new AbstractFilter() {
            private boolean shouldFilter(String msg) {
                // Blank messages never match. Matching is a case-sensitive substring test, so
                // pattern "Missing" denies "Missing tag foo" but not "missing tag foo".
                if (msg == null || msg.isBlank()) return false;
                List<String> patterns = Config.filteredPatterns;
                if (patterns == null || patterns.isEmpty()) return false;
                for (String p : patterns) {
                    // Blank entries are skipped; otherwise an entry made of spaces would match
                    // nearly every message.
                    if (p == null || p.isBlank()) continue;
                    if (msg.contains(p)) return true;
                }
                return false;
            }

            @Override
            public Result filter(LogEvent event) {
                // NEUTRAL leaves the decision to levels and other filters; only DENY drops the
                // event.
                if (event == null || event.getMessage() == null) return Result.NEUTRAL;
                return shouldFilter(event.getMessage().getFormattedMessage()) ? Result.DENY : Result.NEUTRAL;
            }

            @Override
            public Result filter(org.apache.logging.log4j.core.Logger logger, Level level, Marker marker, Message msg, Throwable t) {
                if (msg == null) return Result.NEUTRAL;
                return shouldFilter(msg.getFormattedMessage()) ? Result.DENY : Result.NEUTRAL;
            }

            @Override
            public Result filter(org.apache.logging.log4j.core.Logger logger, Level level, Marker marker, Object msg, Throwable t) {
                // Loggers ask this overload for plain messages and messages logged with a throwable.
                if (msg == null) return Result.NEUTRAL;
                return shouldFilter(String.valueOf(msg)) ? Result.DENY : Result.NEUTRAL;
            }

            @Override
            public Result filter(org.apache.logging.log4j.core.Logger logger, Level level, Marker marker, String msg, Object... params) {
                // Loggers ask this overload with the template and its parameters: match the text
                // they format to (formatted only when there are patterns).
                if (msg == null || Config.filteredPatterns == null || Config.filteredPatterns.isEmpty()) return Result.NEUTRAL;
                return shouldFilter(ParameterizedMessage.format(msg, params)) ? Result.DENY : Result.NEUTRAL;
            }
        });
        // Makes the existing loggers pick up the changed configuration.
        ctx.updateLoggers();
        filterInstalled = true;
    }

    private static void applyGroup(Iterable<String> names, boolean silence) {
        if (names == null) return;
        // A silenced group goes to OFF; otherwise null is passed instead of a fixed level, unlike
        // the own loggers, which are set to INFO.
        Level target = silence ? Level.OFF : null;
        for (String name : names) {
            // Null and blank names are skipped rather than handed to Configurator.
            if (name == null || name.isBlank()) continue;
            Configurator.setLevel(name, target);
        }
    }
}
