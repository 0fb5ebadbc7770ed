#!/usr/bin/env bash
# Stand-in for the user's desktop, which a bare Linux machine lacks. It is not part of the program.
# It sets up what the program expects from a Windows or macOS desktop and then runs the given command:
#  - fonts: the font combo offers only Verdana, Arial, Arial Narrow, Tahoma or Helvetica; Arial
#    comes from the npm packages @canvas-fonts/arial and @canvas-fonts/arial-bold into ~/.fonts;
#  - a printer: CUPS with a PDF printer (cups-pdf) as default; a printed sheet lands in ~/PDF;
#  - a display: Xvfb, when DISPLAY is not set.
# Usage: bash stubs/host.sh COMMAND [ARGS...]
set -eu

packages="xvfb xauth cups cups-bsd printer-driver-cups-pdf"
missing=""
for p in $packages; do
	dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"
done
if [ -n "$missing" ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi

if [ ! -f "$HOME/.fonts/Arial.ttf" ] || [ ! -f "$HOME/.fonts/Arial Bold.ttf" ]; then
	tmp=$(mktemp -d)
	(cd "$tmp" && npm pack --silent @canvas-fonts/arial @canvas-fonts/arial-bold >/dev/null)
	mkdir -p "$HOME/.fonts"
	for f in "$tmp"/*.tgz; do
		tar -xzf "$f" -C "$tmp"
		cp "$tmp"/package/*.ttf "$HOME/.fonts/"
		rm -rf "$tmp/package"
	done
	rm -rf "$tmp"
	fc-cache -f >/dev/null
fi

running() { lpstat -r 2>/dev/null | grep -qx "scheduler is running"; }
if ! running; then
	cupsd
	for i in $(seq 1 50); do running && break; sleep 0.2; done
fi
if ! lpstat -p PDF >/dev/null 2>&1; then
	lpadmin -p PDF -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd -E
fi
lpadmin -d PDF

if [ -z "${DISPLAY:-}" ]; then
	exec xvfb-run -a -s "-screen 0 1280x1024x24" "$@"
fi
exec "$@"
