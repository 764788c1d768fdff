"""The Android half of the build, in two steps:
  python3 build/resources.py unpack [BUILD_DIR]  has Maven copy the AARs (pom execution "aars") into BUILD_DIR/aar and
      unpacks each one there, so that its classes.jar can stand on the class path (run it once, before Maven builds);
  python3 build/resources.py aapt BUILD_DIR      (run by Maven) has Debian's aapt build R for the app and for every
      library package, and the resource APK that Robolectric loads (BUILD_DIR/resources.ap_).

aapt 1 cannot read some newer library resources, so the unpacked library copies are rewritten first (aapt2-only <id>
tags, android:lStar, formats on android attrs, duplicate styleable attrs, forward @id/ in layouts)."""
import pathlib, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def sanitize(root):
    for p in pathlib.Path(root).rglob('*.xml'):
        s = p.read_text(encoding='utf-8'); o = s
        if p.parent.name.startswith('values'):
            s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)

            def dedup(m):
                seen = set(); out = []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    out.append(line)
                return '\n'.join(out)
            s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S)
        elif p.parent.name.startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            p.write_text(s, encoding='utf-8')


def unpack(build_dir):
    subprocess.run(['mvn', '-B', '-q', f'-Dbuild.dir={build_dir.resolve()}', 'dependency:copy@aars'], check=True)
    aar_dir = build_dir / 'aar'
    for aar in sorted(aar_dir.glob('*.aar')):
        out = aar_dir / aar.stem
        if not (out / 'classes.jar').exists():
            zipfile.ZipFile(aar).extractall(out)
            sanitize(out)


def aapt(build_dir):
    aar_dir = build_dir / 'aar'
    res, packages = [], []
    for lib in sorted(d for d in aar_dir.iterdir() if d.is_dir()):
        manifest = lib / 'AndroidManifest.xml'
        if manifest.exists():
            packages.append(re.search(r'package="([^"]+)"', manifest.read_text(encoding='utf-8')).group(1))
        if (lib / 'res').is_dir() and any((lib / 'res').iterdir()):
            res += ['-S', str(lib / 'res')]
    gen = build_dir / 'generated-sources' / 'r'
    gen.mkdir(parents=True, exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                    '-I', FRAMEWORK, '-S', 'src/main/res', *res, '-A', 'src/main/assets', '-J', str(gen),
                    '--extra-packages', ':'.join(sorted(set(packages))), '-F', str(build_dir / 'resources.ap_')],
                   check=True)
    # android:lStar (API 31) is unknown to this aapt and was dropped from the styleable; core's colour-state-list
    # inflater still reads ColorStateListItem_android_lStar, so it gets the index of the library's own lStar attr.
    for r in gen.rglob('R.java'):
        s = r.read_text(encoding='utf-8')
        m = re.search(r'public static final int ColorStateListItem_lStar = (\d+);', s)
        if m and 'ColorStateListItem_android_lStar' not in s:
            r.write_text(s.replace(m.group(0), m.group(0) + '\n        public static final int '
                                   'ColorStateListItem_android_lStar = ' + m.group(1) + ';'), encoding='utf-8')


step = sys.argv[1]
{'unpack': unpack, 'aapt': aapt}[step](pathlib.Path(sys.argv[2] if len(sys.argv) > 2 else 'target'))
