#!/bin/sh
# Stand-in for the external loop filter tool (a Windows program that cannot be had here).
# Desktop.open hands it the tool's .exe; it prints the settings file the program wrote beside
# it and exits, leaving the file as it is.
settings="$(dirname "$1")/Resources/CDCE62002_init.tps"
echo "Loop filter tool stand-in: settings file $settings"
cat "$settings"
